package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.FmkFormSourceAndValidityDt;
import com.privivio.cura.services.api.resources.wrapper.interfaces.FmkSourceAndVersion;

import java.util.List;

/**
 * Wrapper around {@link FmkFormSourceAndValidityDt}.
 */
public class FmkFormSourceAndValidity extends DtWrapper<FmkFormSourceAndValidityDt> implements FmkSourceAndVersion {

	/**
	 * Constructs object with underlying FHIR object set to empty object
	 */
	public FmkFormSourceAndValidity() {
		this(null);
	}

	/**
	 * Constructs wrapper with the underlying FHIR structure passed in
	 *
	 * @param enclosed the FHIR datatype to put into the wrapper.
	 * If this value is null, the wrapper will contain an empty object.
	 */
	public FmkFormSourceAndValidity(FmkFormSourceAndValidityDt enclosed) {
		// A null argument is replaced with a fresh empty structure, so the interface getters can
		// dereference it without checks.
		super(enclosed == null ? new FmkFormSourceAndValidityDt() : enclosed);
	}

    /**
     * @return the value
     */
    @Override
    public String getDate() {
        // Date is kept as plain text; no parsing or format check happens here.
        return fhir._getDate().getValue();
    }

    /**
     * @param theValue value to set
     * @return this
     */
    public FmkFormSourceAndValidity setDate(String theValue) {
        // Null clears the date; the string is stored exactly as passed.
        fhir._setDate(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * @return the value
     */
    @Override
    public String getYearAndWeek() {
        // Year and week are held as one unparsed string.
        return fhir._getYearAndWeek().getValue();
    }

    /**
     * @param theValue value to set
     * @return this
     */
    public FmkFormSourceAndValidity setYearAndWeek(String theValue) {
        fhir._setYearAndWeek(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * @return the value
     */
    @Override
    public String getSource() {
        return fhir._getSource().getValue();
    }

    /**
     * @param theValue value to set
     * @return this
     */
    public FmkFormSourceAndValidity setSource(String theValue) {
        // Null clears the source; otherwise the text is wrapped unchanged.
        fhir._setSource(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Field or composite: <b>date</b>
     *
     * @see FmkFormSourceAndValidity#setDate(String)
     * @see FmkFormSourceAndValidity#getDate()
     */
    public static final String FIELD_DATE = "date";
    /**
     * Field or composite: <b>source</b>
     *
     * @see FmkFormSourceAndValidity#setSource(String)
     * @see FmkFormSourceAndValidity#getSource()
     */
    public static final String FIELD_SOURCE = "source";
    /**
     * Field or composite: <b>yearAndWeek</b>
     *
     * @see FmkFormSourceAndValidity#setYearAndWeek(String)
     * @see FmkFormSourceAndValidity#getYearAndWeek()
     */
    public static final String FIELD_YEARANDWEEK = "yearAndWeek";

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
