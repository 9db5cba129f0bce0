/*
 * Wraps an OtherDiagnoseDetailsDt describing a diagnosis through four string fields (code, type
 * code, description code and text) and a date. Strings convert to and from StringDt, and the date
 * to and from DateTimeDt. In each setter a null value clears the element, and each setter returns
 * the wrapper so a diagnosis can be built in one chained expression.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.OtherDiagnoseDetailsDt;

import java.util.Date;
import java.util.List;

public class OtherDiagnoseDetails extends DtWrapper<OtherDiagnoseDetailsDt> {
    /**
     * Field-name strings, one per wrapped element, kept as public constants for use outside this
     * class.
     */
    public static final String FIELD_DIAGNOSECODE = "diagnoseCode";
    public static final String FIELD_DIAGNOSEDATE = "diagnoseDate";
    public static final String FIELD_DIAGNOSEDESCRIPTIONCODE = "diagnoseDescriptionCode";
    public static final String FIELD_DIAGNOSETEXT = "diagnoseText";
    public static final String FIELD_DIAGNOSETYPECODE = "diagnoseTypeCode";

    public OtherDiagnoseDetails() {
        this(null);
    }

    public OtherDiagnoseDetails(OtherDiagnoseDetailsDt otherDiagnoseDetails) {
        super(otherDiagnoseDetails == null ? new OtherDiagnoseDetailsDt() : otherDiagnoseDetails);
    }


    public String getDiagnoseDescriptionCode() {
            // The codes are carried as plain strings, so no code system travels with them as it
            // would with a Coding.
            return fhir._getDiagnoseDescriptionCode().getValue();
    }

    public OtherDiagnoseDetails setDiagnoseDescriptionCode(String theValue) {
        fhir._setDiagnoseDescriptionCode(theValue == null ? null : new StringDt(theValue));
        return this;
    }


    public String getDiagnoseCode() {
            return fhir._getDiagnoseCode().getValue();
    }

    public OtherDiagnoseDetails setDiagnoseCode(String theValue) {
        fhir._setDiagnoseCode(theValue == null ? null : new StringDt(theValue));
        return this;
    }


    public String getDiagnoseTypeCode() {
            return fhir._getDiagnoseTypeCode().getValue();
    }

    public OtherDiagnoseDetails setDiagnoseTypeCode(String theValue) {
        fhir._setDiagnoseTypeCode(theValue == null ? null : new StringDt(theValue));
        return this;
    }


    public String getDiagnoseText() {
            return fhir._getDiagnoseText().getValue();
    }

    public OtherDiagnoseDetails setDiagnoseText(String theValue) {
        fhir._setDiagnoseText(theValue == null ? null : new StringDt(theValue));
        return this;
    }


    public Date getDiagnoseDate() {
            return fhir._getDiagnoseDate().getValue();
    }

    public OtherDiagnoseDetails setDiagnoseDate(Date theValue) {
        // DateTimeDt keeps the time of day, so a diagnosis date set at 14:30 reads back with that
        // time rather than truncated to midnight.
        fhir._setDiagnoseDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Lookups by search parameter are delegated entirely to the wrapped element.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
