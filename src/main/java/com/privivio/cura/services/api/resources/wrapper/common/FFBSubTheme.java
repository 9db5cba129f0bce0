package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.FFBSubThemeDt;

import java.util.List;

/**
 * Wrapper around {@link FFBSubThemeDt}.
 */
public class FFBSubTheme extends DtWrapper<FFBSubThemeDt> {

	/**
	 * Constructs object with underlying FHIR object set to empty object
	 */
	public FFBSubTheme() {
		this(null);
	}

	/**
	 * Constructs wrapper with the underlying FHIR structure passed in
	 *
	 * @param enclosed the FHIR datatype to put into the wrapper.
	 * If this value is null, the wrapper will contain an empty object.
	 */
	public FFBSubTheme(FFBSubThemeDt enclosed) {
		// A null argument is replaced with a fresh empty structure, so accessors never see a null
		// object.
		super(enclosed == null ? new FFBSubThemeDt() : enclosed);
	}

    /**
     * @return the value
     */
    public CodeableConceptDt getCode() {
        // Returns the underlying coded concept itself, so editing it changes this sub theme.
        return fhir._getCode();
    }

    /**
     * @param theValue value to set
     * @return this
     */
    public FFBSubTheme setCode(CodeableConceptDt theValue) {
        // The value is stored as given, including null; the conditional does not alter it.
        fhir._setCode(theValue == null ? null : theValue);
        return this;
    }

    /**
     * @return the value
     */
    public CodeableConceptDt getSeverity() {
        return fhir._getSeverity();
    }

    /**
     * @param theValue value to set
     * @return this
     */
    public FFBSubTheme setSeverity(CodeableConceptDt theValue) {
        // Stored as given, so the caller's concept is shared with this sub theme rather than
        // copied.
        fhir._setSeverity(theValue == null ? null : theValue);
        return this;
    }

    /**
     * Field or composite: <b>code</b>
     *
     * @see FFBSubTheme#setCode(CodeableConceptDt)
     * @see FFBSubTheme#getCode()
     */
    public static final String FIELD_CODE = "code";
    /**
     * Field or composite: <b>severity</b>
     *
     * @see FFBSubTheme#setSeverity(CodeableConceptDt)
     * @see FFBSubTheme#getSeverity()
     */
    public static final String FIELD_SEVERITY = "severity";

    /**
     * Routes the lookup to the matching field of the underlying FHIR object
     * @param searchParam search parameter as String
     * @return values of the field as Strings
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
