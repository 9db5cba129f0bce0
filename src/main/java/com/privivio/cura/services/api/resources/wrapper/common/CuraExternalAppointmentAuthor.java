package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraExternalAppointmentAuthorDt;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointmentPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;

import java.util.List;

/**
 * The organization and/or practitioner that the e-mail containing appointment information originated from.
 */
public class CuraExternalAppointmentAuthor extends DtWrapper<CuraExternalAppointmentAuthorDt> {
	/** Constructor of a new instance. */
	public CuraExternalAppointmentAuthor() {
		// Delegates with null, so the wrapper gets an empty author FHIR object.
		this(null);
	}

	/**
	* Uses the specified FHIR type to instantiate the wrapper.
	* @param object The FHIR type, or null to wrap a new empty instance
	*/
	public CuraExternalAppointmentAuthor(CuraExternalAppointmentAuthorDt object) {
		// Null is replaced by a new FHIR object, so the accessors never get a null one.
		super((object != null) ? object : new CuraExternalAppointmentAuthorDt());
	}

	// ************************************************************************
	// Fields
	// ************************************************************************
	/** Field names */
	public static final String FIELD_ORGANIZATION  = "organization";
	/**
	 * Field names accepted by getFieldValuesForSearchParam.
	 */
	public static final String FIELD_PRACTITIONER  = "practitioner";

	// ************************************************************************
	// Accessors
	// ************************************************************************
	/**
	* Gets the value(s) for <em>organization</em> (Organization that originated mail object for appointment. If no organization is specified a practitioner must be specified.).
	*/
	public Reference<CuraExternalOrganization> getOrganization() {
		// Raw Reference over the stored element; the type argument is not checked when it is read.
		return new Reference(fhir._getOrganization());
	}

	/**
	* Sets the value for <em>organization</em> (Organization that originated mail object for appointment. If no organization is specified a practitioner must be specified.)
	*/
	public CuraExternalAppointmentAuthor setOrganization(Reference<CuraExternalOrganization> theValue) {
		// The rule that either organization or practitioner must be set is not enforced in this
		// setter.
		fhir._setOrganization((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	* Gets the value(s) for <em>practitioner</em> (Practitioner that originated mail object for appointment. If no practitioner is specified an organization must be specified.).
	*/
	public Reference<CuraExternalAppointmentPractitioner> getPractitioner() {
		// Raw Reference, so the practitioner type argument is not checked when it is read.
		return new Reference(fhir._getPractitioner());
	}

	/**
	* Sets the value for <em>practitioner</em> (Practitioner that originated mail object for appointment. If no practitioner is specified an organization must be specified.)
	*/
	public CuraExternalAppointmentAuthor setPractitioner(Reference<CuraExternalAppointmentPractitioner> theValue) {
		// Null clears the practitioner; neither setter checks that the other field is present.
		fhir._setPractitioner((theValue == null) ? null : theValue.getBaseDt());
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
		return fhir.getFieldValuesForSearchParam(searchParam);
	}


}
