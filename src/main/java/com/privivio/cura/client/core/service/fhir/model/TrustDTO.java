/*
 * Holds a medication authorisation (trust) granted to a practitioner: the receiver's reference, a
 * display name, the validity period and the trust id. mapCuraToModel builds an instance from a
 * MedicineCardTrust and the receiving practitioner. mapModelToCura writes the receiver and period
 * back onto a given trust and sets its subject. getDisplayPeriodString formats the period through
 * a localised resource string.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.MedicineCardTrust;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public class TrustDTO implements Serializable {
	/**
	 * Day/month/four-digit-year pattern, shared by all instances for period display.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	public Reference<CuraPractitioner> userReference;
	public String userDisplayName;
	public Period validPeriod;
	public FHIRId trustId;

	public TrustDTO() {
	}

	public TrustDTO(Reference<CuraPractitioner> userReference, String userDisplayName, Period validPeriod, IdDt trustId, ResourceManager resourceManager) {
		this.userReference = userReference;
		this.userDisplayName = userDisplayName;
		this.validPeriod = validPeriod;
		// The raw FHIR id is stored wrapped in FHIRId.
		this.trustId = new FHIRId(trustId);
	}

	/**
	 * Gets the current display period string from the given period, Is displayed with date format
	 *
	 * @param resourceManager The current resource manager
	 * @return the period as a string
	 */
	public String getDisplayPeriodString(ResourceManager resourceManager) {
		// Both start and end must be set. They are formatted and passed as the two arguments of
		// the resource key.
		return resourceManager.getResource("medication_authorizations_duration_from_to", dateFormat.format(validPeriod.getStart()), dateFormat.format(validPeriod.getEnd()));
	}

	public void setPeriod(Period period) {
		validPeriod = period;
	}

	public Period getValidPeriod() {
		return validPeriod;
	}

	public void setUserReference(Reference<CuraPractitioner> practitionerReference) {
		this.userReference = practitionerReference;
	}

	public Reference<CuraPractitioner> getUserReference() {
		return userReference;
	}

	public String getUserDisplayName() {
		return userDisplayName;
	}

	public static TrustDTO mapCuraToModel(MedicineCardTrust medicineCardTrust, Practitioner practitioner, ResourceManager resourceManager) {
		TrustDTO auth = new TrustDTO();
		auth.userReference = medicineCardTrust.getAuthorizationReceiver();
		// The display name includes the practitioner's status, resolved through the resource
		// manager.
		auth.userDisplayName = practitioner.getDisplayNameWithStatus(resourceManager);
		auth.validPeriod = new Period(medicineCardTrust.getStart(), medicineCardTrust.getEnd());
		auth.trustId = new FHIRId(medicineCardTrust.getId());
		return auth;
	}

	/**
	 * Modifies and returns the given trust. The trust id is not written back, only subject,
	 * receiver, start and end.
	 */
	public MedicineCardTrust mapModelToCura(MedicineCardTrust curaAuthorization, Reference<CuraPractitioner> subject) {
		curaAuthorization.setSubject(subject);
		curaAuthorization.setAuthorizationReceiver(this.getUserReference());
		curaAuthorization.setStart(this.getValidPeriod().getStart());
		curaAuthorization.setEnd(this.getValidPeriod().getEnd());
		return curaAuthorization;
	}
}
