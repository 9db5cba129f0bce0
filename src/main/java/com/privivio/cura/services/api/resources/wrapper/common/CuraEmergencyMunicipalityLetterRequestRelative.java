package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraEmergencyMunicipalityLetterRequestRelativeDt;
import com.privivio.cura.services.api.valuesets.EmergencyMunicipalityReferralRelativeRelationshipType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Additional Information to identify the relative to the EmergencyMunicipalityLetterRequest
 */
public class CuraEmergencyMunicipalityLetterRequestRelative extends DtWrapper<CuraEmergencyMunicipalityLetterRequestRelativeDt> {
	/** Constructor of a new instance. */
	public CuraEmergencyMunicipalityLetterRequestRelative() {
		// Delegates with null, so an empty relative FHIR object is created.
		this(null);
	}

	/**
	* Uses the specified FHIR type to instantiate the wrapper.
	* @param object The FHIR type, or null to wrap a new empty instance
	*/
	public CuraEmergencyMunicipalityLetterRequestRelative(CuraEmergencyMunicipalityLetterRequestRelativeDt object) {
		// Null is replaced by a fresh FHIR object, so the wrapped object is never null.
		super((object != null) ? object : new CuraEmergencyMunicipalityLetterRequestRelativeDt());
	}

	// ************************************************************************
	// Fields
	// ************************************************************************
	/** EmergencyMunicipalityReferralRelative fields */
	public static final String FIELD_RELATIONSHIPTYPE  = "relationshipType";
	public static final String FIELD_PERSONIDENTIFIER  = "personIdentifier";
	public static final String FIELD_PERSONNAME  = "personName";
	public static final String FIELD_ADDRESS  = "address";
	/**
	 * These names are the keys a caller can pass to getFieldValuesForSearchParam.
	 */
	public static final String FIELD_TELEPHONESUBSCRIBER  = "telephoneSubscriber";
	/** Value set bound to relationshipType */
	public static final String VS_RELATIONSHIPTYPE  = "http://curafhir.dk/vs/em-municip-referral-relative-relationship-type";

	// ************************************************************************
	// Accessors
	// ************************************************************************
	/**
	* Relationship Type
    * @return An enumeration of {@link EmergencyMunicipalityReferralRelativeRelationshipType}
	*/
	public EmergencyMunicipalityReferralRelativeRelationshipType getRelationshipType() {
		// An empty code gives null instead of an enum value; the cast relies on the binder that
		// setRelationshipType uses.
		return fhir._getRelationshipType().isEmpty() ? null : (EmergencyMunicipalityReferralRelativeRelationshipType) fhir._getRelationshipType().getValueAsEnum();
	}

	/**
	* Relationship Type
    * - parameter theValue An enumeration of {@link EmergencyMunicipalityReferralRelativeRelationshipType}
	*/
	public CuraEmergencyMunicipalityLetterRequestRelative setRelationshipType(EmergencyMunicipalityReferralRelativeRelationshipType theValue) {
		// The code is bound to the value set through the enum's VALUESET_BINDER; null clears it.
		fhir._setRelationshipType(theValue == null ? null : new BoundCodeDt(EmergencyMunicipalityReferralRelativeRelationshipType.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	* Gets the value(s) for <em>personIdentifier</em> (Cpr number or otherSearchCriteria depending on institution).
	*/
	public String getPersonIdentifier() {
		// Returns the identifier text from the StringDt the FHIR getter gives back.
		return fhir._getPersonIdentifier().getValue();
	}

	/**
	* Sets the value for <em>personIdentifier</em> (Cpr number or otherSearchCriteria depending on institution)
	*/
	public CuraEmergencyMunicipalityLetterRequestRelative setPersonIdentifier(String theValue) {
		// Null clears the identifier rather than storing an empty StringDt.
		fhir._setPersonIdentifier(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	* Gets the value(s) for <em>personName</em> (Name of the person.).
	*/
	public Name getPersonName() {
		// A new Name wrapper is built on each call over the same FHIR element.
		return new Name(fhir._getPersonName());
	}

	/**
	* Sets the value for <em>personName</em> (Name of the person.)
	*/
	public CuraEmergencyMunicipalityLetterRequestRelative setPersonName(Name theValue) {
		// Stores the Name's underlying FHIR element itself, so it stays shared with the caller's
		// wrapper.
		fhir._setPersonName((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	* Gets the value(s) for <em>address</em> (Relative address used (optional, when relative is scanned from SKI data).).
	*/
	public CuraAddress getAddress() {
		// Builds a new CuraAddress wrapper on each call over the stored FHIR address.
		return new CuraAddress(fhir._getAddress());
	}

	/**
	* Sets the value for <em>address</em> (Relative address used (optional, when relative is scanned from SKI data).)
	*/
	public CuraEmergencyMunicipalityLetterRequestRelative setAddress(CuraAddress theValue) {
		// Null clears the address; otherwise the wrapper's FHIR element is stored as is.
		fhir._setAddress((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	* Gets the value(s) for <em>telephoneSubscriber</em> (The relative's phone number.).
	*/
	public List<CuraContactPoint> getTelephoneSubscribers() {
		// The FHIR list is iterated directly; only the copy made from it is returned.
		List<CuraContactPointDt> list = fhir._getTelephoneSubscriber();
		List<CuraContactPoint> result = new ArrayList();
		for (CuraContactPointDt dt : list) {
			// Null entries stay null, so indexes match the FHIR list.
			result.add((dt == null) ? null : new CuraContactPoint(dt));
		}
		// Read-only snapshot; add numbers with addTelephoneSubscriber.
		return Collections.unmodifiableList(result);
	}

	/**
	* Sets the list for <em>telephoneSubscriber</em> (The relative's phone number.). Will remove all existing list instances by setting this list.
	*/
	public CuraEmergencyMunicipalityLetterRequestRelative setTelephoneSubscribers(List<CuraContactPoint> curaList) {
		// A null list is passed to the FHIR setter as null.
		if (curaList == null) {
			fhir._setTelephoneSubscriber(null);
			return this;
		}
		List<CuraContactPointDt> list = new ArrayList();
		for (CuraContactPoint point : curaList) {
			// Stores each contact point's own FHIR element, not a copy.
			list.add((point == null) ? null : point.getBaseDt());
		}
		fhir._setTelephoneSubscriber(list);
		return this;
	}

	/**
	* Add instance of <em>telephoneSubscriber</em> to the list (The relative's phone number.)
	*/
	public CuraEmergencyMunicipalityLetterRequestRelative addTelephoneSubscriber(CuraContactPoint curaObj) {
		// Appends to the live FHIR list; a null argument adds a null entry.
		fhir._getTelephoneSubscriber().add((curaObj == null) ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	* Creates a new <em>telephoneSubscriber</em> instance and adds it to the list (The relative's phone number.)
	*/
	public CuraContactPoint addTelephoneSubscriber() {
		// Returned after it is attached, so filling it in changes the stored entry.
		CuraContactPoint result = new CuraContactPoint();
		addTelephoneSubscriber(result);
		return result;
	}

	/**
	* Returns a list of field values for a named search parameter.
	*
	* @param searchParam The name of the search parameter
	* @return The field values, or an empty collection
	*/
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}


}
