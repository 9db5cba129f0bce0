package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.InstantDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimestampDt;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDelegatedPerson;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.ServiceAccount;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * The CuraTimestamp datatype creates a single point in time and describes
 * which user and organization are associated with it
 *
 */
public class CuraTimestamp extends DtWrapper<CuraTimestampDt> {
	public static final String FIELD_INSTANT = "instant";
	public static final String FIELD_USER = "user";
	public static final String FIELD_PRACTITIONERROLE = "practitionerRole";
	public static final String FIELD_ORGANIZATION = "organization";
	public static final String FIELD_PRACTITIONER = "practitioner";

	public CuraTimestamp() {
		this(null);
	}

	public CuraTimestamp(final CuraTimestampDt base) {
		// A null base is replaced with an empty datatype so every accessor can use getBaseDt()
		// directly.
		super((base == null) ? new CuraTimestampDt() : base);
	}

	/**
	 * Returns the instant that this timestamp is set to
	 *
	 * @return The timestamp
	 */
	public Date getInstant() {
		return getBaseDt()._getInstant().getValue();
	}

	/**
	 * Defines the instant of this timestamp
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimestamp setInstant(final Date theValue) {
		// Null clears the instant; otherwise the Date is wrapped as an InstantDt.
		getBaseDt()._setInstant((theValue == null) ? null : new InstantDt(theValue));
		return this;
	}

	/**
	 * Returns the user that this timestamp is associated with
	 */
	public Reference getUser() {
		// Returns a raw Reference because the user may point to any of the resource types accepted
		// by the setUserAs setters.
		return new Reference<>(getBaseDt()._getUser());

	}

	/**
	 * Defines the affected user that is generating this timestamp as a reference
	 * to a practitioner resource
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimestamp setUserAsPractitioner(final Reference<CuraPractitioner> theValue) {
		// All setUserAs variants write the same user field; they differ only in the reference type
		// they accept at compile time, and each call replaces the previous user.
		getBaseDt()._setUser((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Defines the affected user that is generating this timestamp as a reference
	 * to a citizen resource
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimestamp setUserAsCitizen(final Reference<CuraCitizen> theValue) {
		getBaseDt()._setUser((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Defines the affected user that is generating this timestamp as a reference
	 * to a related person resource
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimestamp setUserAsRelatedPerson(final Reference<CuraRelatedPerson> theValue) {
		getBaseDt()._setUser((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Defines the affected user that is generating this timestamp as a reference
	 * to a service account resource
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimestamp setUserAsServiceAccount(final Reference<ServiceAccount> theValue) {
		getBaseDt()._setUser((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Defines the affected user that is generating this timestamp as a reference
	 * to a delegated person resource
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimestamp setUserAsDelegatedPerson(final Reference<CuraDelegatedPerson> theValue) {
		getBaseDt()._setUser((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Defines the affected user that is generating this timestamp as a
	 * generic reference (Resource reference)
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimestamp setUser(final Reference theValue) {
		getBaseDt()._setUser((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the role that the practitioner has when generating this timestamp
	 *
	 * @return The role of the practitioner
	 */
	public Coding getPractitionerRole() {
		// A new Coding wrapper is made on each call around the stored role element.
		return new Coding<>(getBaseDt()._getPractitionerRole());
	}

	/**
	 * Defines the role that the affected practitioner has when generating this
	 * timestamp
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimestamp setPractitionerRole(final Coding theValue) {
		getBaseDt()._setPractitionerRole((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the organization that generates this timestamp
	 */
	public Reference<CuraOrganization> getOrganization() {
		return new Reference<>(getBaseDt()._getOrganization());
	}

	/**
	 * Defines the affected organization generating this timestamp
	 *
	 * @return Self, used for chaining multiple setters
	 */
	public CuraTimestamp setOrganization(final Reference<CuraOrganization> theValue) {
		getBaseDt()._setOrganization((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the field values of the base datatype for the given search parameter
	 *
	 * @return the field values
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(final String fieldName) {
		return getBaseDt().getFieldValuesForSearchParam(fieldName);
	}

	/**
	 * Returns the primary practitioner accociated with this timestamp
	 *
	 * @deprecated use {@link #getUser()} instead
	 */
	@Deprecated
	public Reference<CuraPractitioner> getPractitioner() {
		// Reads the separate practitioner field, which setUser does not write.
		return new Reference<>(getBaseDt()._getPractitioner());
	}

	/**
	 * Defines the primary practitioner generating this timestamp
	 *
	 * @return Self, used for chaining multiple setters
	 * @deprecated use {@link #setUser(Reference)} instead
	 */
	@Deprecated
	public CuraTimestamp setPractitioner(final Reference<CuraPractitioner> theValue) {
		getBaseDt()._setPractitioner((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		final CuraTimestamp that = (CuraTimestamp) o;

		// Equality compares field values through the getters, including the deprecated
		// practitioner field, so two timestamps that differ only there are not equal; this depends
		// on Reference and Coding having value-based equals.
		return Objects.equals(getInstant(), that.getInstant()) && Objects.equals(getUser(), that.getUser())
				&& Objects.equals(getPractitioner(), that.getPractitioner())
				&& Objects.equals(getPractitionerRole(), that.getPractitionerRole())
				&& Objects.equals(getOrganization(), that.getOrganization());
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals so equal timestamps hash alike.
		return Objects.hash(getInstant(), getUser(), getPractitioner(), getPractitionerRole(), getOrganization());
	}
}
