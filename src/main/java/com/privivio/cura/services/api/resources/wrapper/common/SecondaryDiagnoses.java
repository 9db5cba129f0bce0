/*
 * Wraps a SecondaryDiagnosesDt, presenting its diagnosis code, type code and text as three plain
 * string properties. Each getter unwraps the dt's StringDt. Each setter wraps the value in a new
 * StringDt, passes null through, and returns this for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.SecondaryDiagnosesDt;

import java.util.List;

public class SecondaryDiagnoses extends DtWrapper<SecondaryDiagnosesDt> {
    public static final String FIELD_DIAGNOSISCODE = "diagnosisCode";
    public static final String FIELD_TYPECODE = "typeCode";
    public static final String FIELD_TEXT = "text";

    public SecondaryDiagnoses() { this(null); }

    /**
     * A null dt is replaced by a new one, so the wrapper always has a backing object.
     */
    public SecondaryDiagnoses (SecondaryDiagnosesDt fhir) {
        super(fhir == null ? new SecondaryDiagnosesDt(): fhir);
    }

    /**
     * The code is held as free text in a StringDt, not as a coded type, so no value-set check
     * happens here.
     */
    public String getDiagnosisCode() {
        return ((SecondaryDiagnosesDt)fhir)._getDiagnosisCode().getValue();
    }

    public SecondaryDiagnoses setDiagnosisCode(String theValue) {
        ((SecondaryDiagnosesDt)fhir)._setDiagnosisCode(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getTypeCode() {
        return ((SecondaryDiagnosesDt)fhir)._getTypeCode().getValue();
    }

    public SecondaryDiagnoses setTypeCode(String theValue) {
        ((SecondaryDiagnosesDt)fhir)._setTypeCode(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getText() {
        return ((SecondaryDiagnosesDt)fhir)._getText().getValue();
    }

    public SecondaryDiagnoses setText(String theValue) {
        ((SecondaryDiagnosesDt)fhir)._setText(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Search-field lookup is left entirely to the dt.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        return ((SecondaryDiagnosesDt) fhir).getFieldValuesForSearchParam(fieldName);
    }
}
