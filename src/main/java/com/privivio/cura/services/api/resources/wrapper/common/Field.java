package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.FieldDt;

import java.util.List;

/**
 * Wrapper around {@link FieldDt}.
 */
public class Field extends DtWrapper<FieldDt> {

	/**
	 * Constructs object with underlying FHIR object set to empty object
	 */
	public Field() {
		this(null);
	}

	/**
	 * Constructs wrapper with the underlying FHIR structure passed in
	 *
	 * @param enclosed the FHIR datatype to put into the wrapper.
	 * If this value is null, the wrapper will contain an empty object.
	 */
	public Field(FieldDt enclosed) {
		// A null argument is replaced with a fresh empty structure, so accessors never see a null
		// object.
		super(enclosed == null ? new FieldDt() : enclosed);
	}

    /**
     * @return the value
     */
    public String getKey() {
        return fhir._getKey().getValue();
    }

    /**
     * @param theValue value to set
     * @return this
     */
    public Field setKey(String theValue) {
        // Null clears the key; any other string is wrapped in a new string element.
        fhir._setKey(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return fhir._getValue().getValue();
    }

    /**
     * @param theValue value to set
     * @return this
     */
    public Field setValue(String theValue) {
        // Null clears the value; any other string is wrapped in a new string element.
        fhir._setValue(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Field or composite: <b>key</b>
     *
     * @see Field#setKey(String)
     * @see Field#getKey()
     */
    public static final String FIELD_KEY = "key";
    /**
     * Field or composite: <b>value</b>
     *
     * @see Field#setValue(String)
     * @see Field#getValue()
     */
    public static final String FIELD_VALUE = "value";

    /**
     * Routes the lookup to the matching field of the underlying FHIR object
     * @param searchParam search parameter as String
     * @return values of the field as Strings
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Search lookups are answered entirely by the underlying structure.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
