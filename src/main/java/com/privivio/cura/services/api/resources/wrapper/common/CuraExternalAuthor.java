package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraExternalAuthorDt;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointmentPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;

import java.util.List;

/**
 * The organisation and/or practitioner that the message containing information for the external resource originated from.
 */
public class CuraExternalAuthor extends DtWrapper<CuraExternalAuthorDt> {
	/** Constructor of a new instance. */
	public CuraExternalAuthor() {
		// Delegates with null, so the wrapper gets an empty author FHIR object.
		this(null);
	}

	/**
	* Uses the specified FHIR type to instantiate the wrapper.
	* @param object The FHIR type, or null to wrap a new empty instance
	*/
	public CuraExternalAuthor(CuraExternalAuthorDt object) {
		// Null is replaced by a new FHIR object, so the wrapped object is never null.
		super((object != null) ? object : new CuraExternalAuthorDt());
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
	* Gets the value(s) for <em>organization</em> (Organisation that originated mail object for external resource. If no organization is specified a practitioner must be specified.).
	*/
	public Reference<CuraExternalOrganization> getOrganization() {
		// Each call creates a raw Reference over the same stored organization element.
		return new Reference(fhir._getOrganization());
	}

	/**
	* Sets the value for <em>organization</em> (Organisation that originated mail object for external resource. If no organization is specified a practitioner must be specified.)
	*/
	public CuraExternalAuthor setOrganization(Reference<CuraExternalOrganization> theValue) {
		// The either-organization-or-practitioner rule is not enforced here; null clears the
		// field.
		fhir._setOrganization((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	* Gets the value(s) for <em>practitioner</em> (Practitioner that originated mail object for external resource. If no practitioner is specified an organization must be specified.).
	*/
	public Reference<CuraExternalAppointmentPractitioner> getPractitioner() {
		// The raw Reference leaves the practitioner type argument unchecked when it is read.
		return new Reference(fhir._getPractitioner());
	}

	/**
	* Sets the value for <em>practitioner</em> (Practitioner that originated mail object for external resource. If no practitioner is specified an organization must be specified.)
	*/
	public CuraExternalAuthor setPractitioner(Reference<CuraExternalAppointmentPractitioner> theValue) {
		// Stores the reference's own FHIR element, not a copy.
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
