package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraExternalContactPointDt;

import java.util.List;

/**
 * Details about how to contact the organisation or practitioner. Most organisations will need a contact point and address to allow general communication. If the message object originates from a practitioner an office number should be supplied.
 */
public class CuraExternalContactPoint extends DtWrapper<CuraExternalContactPointDt> {
	/** Constructor of a new instance. */
	public CuraExternalContactPoint() {
		// Delegates with null, so the wrapper gets an empty contact point FHIR object.
		this(null);
	}

	/**
	* Uses the specified FHIR type to instantiate the wrapper.
	* @param object The FHIR type, or null to wrap a new empty instance
	*/
	public CuraExternalContactPoint(CuraExternalContactPointDt object) {
		// Null is swapped for a fresh FHIR object, so the accessors can use it without a null
		// check.
		super((object != null) ? object : new CuraExternalContactPointDt());
	}

	// ************************************************************************
	// Fields
	// ************************************************************************
	/** Field names */
	public static final String FIELD_TELEPHONENUMBER  = "telephoneNumber";
	/**
	 * These names are the keys a caller can pass to getFieldValuesForSearchParam.
	 */
	public static final String FIELD_OFFICEHOURS  = "officeHours";

	// ************************************************************************
	// Accessors
	// ************************************************************************
	/**
	* Gets the value(s) for <em>officeHours</em> (Hours of availability for telephone contact, if organization specified this will be office hours, if practitioner will be the contact hours at the office specified).
	*/
	public String getOfficeHours() {
		// Returns the free-text hours from the StringDt the FHIR getter gives back.
		return fhir._getOfficeHours().getValue();
	}

	/**
	* Sets the value for <em>officeHours</em> (Hours of availability for telephone contact, if organization specified this will be office hours, if practitioner will be the contact hours at the office specified)
	*/
	public CuraExternalContactPoint setOfficeHours(String theValue) {
		// Null clears the office hours; other text is wrapped in a new StringDt.
		fhir._setOfficeHours(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	* Gets the value(s) for <em>telephoneNumber</em> (Telephone number of contact). If the message object is originated from a practitioner this would be the practitioner's direct telephone number). If the message object is originated from an organization this would be the central telephone number at the organization operating hours.).
	*/
	public CuraContactPoint getTelephoneNumber() {
		// A new CuraContactPoint wrapper is built on each call over the same FHIR element.
		return new CuraContactPoint(fhir._getTelephoneNumber());
	}

	/**
	* Sets the value for <em>telephoneNumber</em> (Telephone number of contact). If the message object is originated from a practitioner this would be the practitioner's direct telephone number). If the message object is originated from an organization this would be the central telephone number at the organization operating hours.)
	*/
	public CuraExternalContactPoint setTelephoneNumber(CuraContactPoint theValue) {
		// Stores the wrapper's own FHIR element; edits made through that wrapper later stay
		// visible here.
		fhir._setTelephoneNumber((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	* Returns a list of field values for a named search parameter.
	*
	* @param searchParam The name of the search parameter
	* @return The field values, or an empty collection
	*/
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates to the FHIR object, which answers for the FIELD_ names above.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}


}
