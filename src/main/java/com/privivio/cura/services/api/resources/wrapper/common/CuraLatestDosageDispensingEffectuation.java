/*
 * Wraps a CuraLatestDosageDispensingEffectuationDt and exposes its display, complete and dateStamp
 * fields as plain String and Date values. Each setter maps a null argument to a null element,
 * otherwise wraps the value in a new StringDt or DateTimeDt, and returns this for chaining.
 * Getters return the value held by the element the Dt hands back, and search-parameter lookups go
 * straight to the Dt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraLatestDosageDispensingEffectuationDt;

import java.util.Date;
import java.util.List;

public class CuraLatestDosageDispensingEffectuation extends DtWrapper<CuraLatestDosageDispensingEffectuationDt> {
    public static final String FIELD_DISPLAY="display";
    public static final String FIELD_COMPLETE="complete";
    public static final String FIELD_DATESTAMP="dateStamp";

    public CuraLatestDosageDispensingEffectuation(){
        // Passing null makes the other constructor create a fresh empty Dt, so the superclass is
        // never given null.
        this(null);
    }

    public CuraLatestDosageDispensingEffectuation(
            CuraLatestDosageDispensingEffectuationDt fhir) {
        super(fhir == null?new CuraLatestDosageDispensingEffectuationDt():fhir);
    }

    public String getDisplay() {
        return fhir._getDisplay().getValue();
    }

    public CuraLatestDosageDispensingEffectuation setDisplay(String theValue) {
        fhir._setDisplay(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * complete is stored as a StringDt, so it comes back as text rather than a Boolean.
     */
    public String getComplete() {
        return  fhir._getComplete().getValue();
    }

    public CuraLatestDosageDispensingEffectuation setComplete(String theValue) {
        fhir._setComplete(theValue == null?null:new StringDt(theValue));
        return this;
    }

    public Date getDateStamp() {
        return fhir._getDateStamp().getValue();
    }

    public CuraLatestDosageDispensingEffectuation setDateStamp(Date theValue) {
        fhir._setDateStamp(theValue == null?null:new DateTimeDt(theValue));
        return this;
    }

    /**
     * Gets the values of a search param field as strings
     * @param searchParam name of the searchParam
     * @return a list of the field value as a string
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
