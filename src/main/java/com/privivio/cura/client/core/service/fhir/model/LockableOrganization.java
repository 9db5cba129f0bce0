/*
 * Represents an organization with a fixed id and display text plus a mutable lock status. The
 * status starts UNLOCKED, and the setters only ever move it to a locked state, never back.
 * setReasons locks it when the given counters report a lock, and the two boolean setters lock it
 * for a lost connection or for being topmost. The is-methods test the status, and getLockedMessage
 * turns it into a resource text.
 */
package com.privivio.cura.client.core.service.fhir.model;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;

public final class LockableOrganization implements Serializable {

	/**
	 * Only the deprecated constructors fill these; the current constructor leaves both null, so
	 * the deprecated getters then return null.
	 */
	private Reference<CuraOrganization> curaOrganizationReference = null;
	private CuraOrganization organization = null;
	/**
	 * Holds only the latest lock cause, because a later setter call replaces an earlier one:
	 * setLockedBecauseOfConnection(true) followed by setLockedBecauseIsTopmost(true) leaves
	 * LOCKED_DUE_TO_TOPMOST.
	 */
	private LockableOrganizationStatus status = LockableOrganizationStatus.UNLOCKED;
	private LockableOrganizationReasons reasons = null;

	private final FHIRId id;
	private final String display;

	/**
	 * @param id The organization id
	 * @param display The display value
	 */
	public LockableOrganization(FHIRId id, String display) {
		this.id = id;
		this.display = display;
	}

	/**
	 * @deprecated Consider using the only non-deprecated constructor instead.
	 */
	@Deprecated(since = "36.0")
	public LockableOrganization(CuraOrganization organization, boolean nameWithParent) {

		this.organization = organization;
		this.curaOrganizationReference = organization.getReference();
		this.id = FHIRId.valueOf(organization.getId());
		// A true flag uses getNameWithParent; a false flag uses getNameWithParentIfIncluded, whose
		// result depends on OrganizationUtil.
		if(nameWithParent) {
			this.display = OrganizationUtil.getNameWithParent(organization);
		} else {
			this.display = OrganizationUtil.getNameWithParentIfIncluded(organization);
		}
	}

	/**
	 * @deprecated Consider using the only non-deprecated constructor instead.
	 */
	@Deprecated(since = "36.0")
	public LockableOrganization(Reference<CuraOrganization> organizationReference) {

		// The organization field stays null here, so getOrganization returns null for objects
		// built this way.
		this.curaOrganizationReference = organizationReference;
		this.id = FHIRId.valueOf(organizationReference.getId());
		this.display = organizationReference.getDisplay();
	}

	/**
	 * @deprecated Consider using {@link #getId()} or {@link #getText()} instead.
	 */
	@Deprecated(since = "36.0")
	public final Reference<CuraOrganization> getOrganizationReference() {
		return curaOrganizationReference;
	}
	
	/**
	 * @deprecated Consider using {@link #getId()} or {@link #getText()} instead.
	 */
	@Deprecated(since = "36.0")
	public CuraOrganization getOrganization() {
		return organization;
	}

	public final FHIRId getId() {
		return id;
	}

	public String getText() {
		return display;
	}

	public final boolean isLocked() {
		// Any status other than UNLOCKED counts, so this is true for all three locked causes.
		return status != LockableOrganizationStatus.UNLOCKED;
	}
	
	public final boolean isLockedBecauseOfResource() {
		return status == LockableOrganizationStatus.LOCKED_DUE_TO_RESOURCE;
	}
	
	public final boolean isLockedBecauseOfConnection() {
		return status == LockableOrganizationStatus.LOCKED_DUE_TO_NO_CONNECTION;
	}

	public final void setLockedBecauseOfConnection(boolean isLockedBecauseOfConnection) {
		// Passing false changes nothing and does not unlock an organization that is already
		// locked; the topmost setter below behaves the same way.
		if(isLockedBecauseOfConnection)
			status = LockableOrganizationStatus.LOCKED_DUE_TO_NO_CONNECTION;
	}

	public final boolean isLockedBecauseIsTopmost() {
		return status == LockableOrganizationStatus.LOCKED_DUE_TO_TOPMOST;
	}

	public final void setLockedBecauseIsTopmost(boolean isLockedBecauseIsTopmost) {
		if(isLockedBecauseIsTopmost)
			status = LockableOrganizationStatus.LOCKED_DUE_TO_TOPMOST;
	}

	public final LockableOrganizationReasons getReasons() {
		return reasons;
	}

	/**
	 * The reasons are stored even when they are null or report no lock, but only non-null reasons
	 * whose isLocked is true change the status; a later call with unlocked reasons keeps the
	 * earlier lock.
	 */
	public final void setReasons(LockableOrganizationReasons reasons) {
		this.reasons = reasons;
		if(reasons != null && reasons.isLocked())
			status = LockableOrganizationStatus.LOCKED_DUE_TO_RESOURCE;
	}

	public final String getLockedMessage(ResourceManager resourceManager) {
		// Only the connection and topmost causes have a message; UNLOCKED and
		// LOCKED_DUE_TO_RESOURCE both return the empty string.
		switch (status) {
			case LOCKED_DUE_TO_NO_CONNECTION:
				return resourceManager.getResource("organisation_locked_due_to_no_connection");
			case LOCKED_DUE_TO_TOPMOST:
				return resourceManager.getResource("organisation_locked_due_to_being_topmost");
			default:
				return "";
		}
	}
}
