package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidComplaint_LastModifiedByDt;

import java.util.List;

/**
 * Wraps a DepotAidComplaint_LastModifiedByDt with the same string fields as
 * DepotAidComplaint_CreatedBy.
 */
public class DepotAidComplaint_LastModifiedBy extends DtWrapper<DepotAidComplaint_LastModifiedByDt> {

    /**
     * Constructor - Creates a new instance of the wrapped object.
     */
    public DepotAidComplaint_LastModifiedBy() {
        this(null);
    }

    /**
     * Constructor - Wraps an existing instance.
     * @param fhir the existing instance to be wrapped.
     */
    public DepotAidComplaint_LastModifiedBy(DepotAidComplaint_LastModifiedByDt fhir) {
        // A null argument is replaced by a new empty element, so the getters never see a null
        // wrapped object.
        super(fhir != null ? fhir : new DepotAidComplaint_LastModifiedByDt());
    }

	/**
	 * These names are the keys accepted by getFieldValuesForSearchParam.
	 */
	public static final String FIELD_NAME = "name";
	public static final String FIELD_ROLE = "role";
	public static final String FIELD_ORGANIZATION = "organization";

	/**
	 * Gets the name property
	 */
	public String getName () {
		return fhir._getName().getValue();
	}

	/**
	 * Sets the name property
	 */
	public DepotAidComplaint_LastModifiedBy setName (String theValue) {
		// Passing null clears the name instead of storing an empty StringDt.
		fhir._setName(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Gets the role property
	 */
	public String getRole () {
		return fhir._getRole().getValue();
	}

	/**
	 * Sets the role property
	 */
	public DepotAidComplaint_LastModifiedBy setRole (String theValue) {
		fhir._setRole(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Gets the organization property
	 */
	public String getOrganization () {
		return fhir._getOrganization().getValue();
	}

	/**
	 * Sets the organization property
	 */
	public DepotAidComplaint_LastModifiedBy setOrganization (String theValue) {
		fhir._setOrganization(theValue == null ? null : new StringDt(theValue));
		return this;
	}
    /**
     * String to be used for Search Param Values mapping.
     * @param theSearchParam the name of the field for which the caller wants values for
     * @return the values supplied by the wrapped element for the field.
     */
     @Override
     public List<String> getFieldValuesForSearchParam(String theSearchParam) {
         // Search values come straight from the wrapped element.
         return fhir.getFieldValuesForSearchParam(theSearchParam);
     }
}
