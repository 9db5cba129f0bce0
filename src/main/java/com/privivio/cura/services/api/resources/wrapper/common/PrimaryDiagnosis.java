/*
 * Wraps a PrimaryDiagnosisDt and exposes three string fields: a diagnosis code, a type code and
 * free text. Getters unwrap the StringDt elements. Setters wrap non-null strings in new StringDt
 * objects and return this for chaining. Search-parameter lookups go to the wrapped value.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.PrimaryDiagnosisDt;

import java.util.List;

public class PrimaryDiagnosis extends DtWrapper<PrimaryDiagnosisDt> {
    final public static String FIELD_DIAGNOSISCODE = "diagnosisCode";
    final public static String FIELD_TYPECODE = "typeCode";
    final public static String FIELD_TEXT = "text";
    
    public PrimaryDiagnosis() {
        this(null);
    }

    public PrimaryDiagnosis(PrimaryDiagnosisDt dt) {
        // If no data type is given, an empty one is created, so the getters below never meet a
        // null fhir.
        super(dt == null ? new PrimaryDiagnosisDt() : dt);
    }

     public String getDiagnosisCode() {
        return fhir._getDiagnosisCode().getValue();
    }

    public PrimaryDiagnosis setDiagnosisCode(String diagnosisCode) {
        // Null is passed through rather than wrapped. Any other string becomes a new StringDt.
        fhir._setDiagnosisCode(diagnosisCode == null ? null : new StringDt(diagnosisCode));
        return this;
    }
    public String getTypeCode() {
        return fhir._getTypeCode().getValue();
    }

    public PrimaryDiagnosis setTypeCode(String typeCode) {
        // Same wrapping rule as the diagnosis code: a non-null string becomes a StringDt, and null
        // stays null.
        fhir._setTypeCode(typeCode == null ? null : new StringDt(typeCode));
        return this;
    }
    public String getText() {
        return fhir._getText().getValue();
    }

    public PrimaryDiagnosis setText(String text) {
        // The free text is stored as a StringDt when non-null and passed on as null otherwise.
        fhir._setText(text == null ? null : new StringDt(text));
        return this;
    }
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }
   
}
