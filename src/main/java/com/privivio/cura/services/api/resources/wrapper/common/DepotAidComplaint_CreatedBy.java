package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidComplaint_CreatedByDt;

import java.util.List;

/**
 * Wraps a DepotAidComplaint_CreatedByDt; all three fields are plain strings.
 */
public class DepotAidComplaint_CreatedBy extends DtWrapper<DepotAidComplaint_CreatedByDt> {

    /**
     * Constructor - Creates a new instance of the wrapped object.
     */
    public DepotAidComplaint_CreatedBy() {
        this(null);
    }

    /**
     * Constructor - Wraps an existing instance.
     * @param fhir the existing instance to be wrapped.
     */
    public DepotAidComplaint_CreatedBy(DepotAidComplaint_CreatedByDt fhir) {
        // A null argument is replaced by a new empty element, so the wrapped object is never null.
        super(fhir != null ? fhir : new DepotAidComplaint_CreatedByDt());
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
	public DepotAidComplaint_CreatedBy setName (String theValue) {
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
	public DepotAidComplaint_CreatedBy setRole (String theValue) {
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
	public DepotAidComplaint_CreatedBy setOrganization (String theValue) {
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
