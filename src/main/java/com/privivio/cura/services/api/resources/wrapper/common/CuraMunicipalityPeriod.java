/*
 * Wraps a CuraMunicipalityPeriodDt: a municipality coding plus a start and end date. Dates pass as
 * java.util.Date and are stored as DateDt. The municipality crosses over as a Coding wrapper, and
 * the Dt stores that wrapper's base element. Setters return the wrapper for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraMunicipalityPeriodDt;

import java.util.Date;
import java.util.List;

/**
*
* CURA FHIR extended type 'MunicipalityPeriod'.
*
*/
public class CuraMunicipalityPeriod extends DtWrapper<CuraMunicipalityPeriodDt> {
    public CuraMunicipalityPeriod() {
        this(null);
    }

    public CuraMunicipalityPeriod(CuraMunicipalityPeriodDt theValue) {
        super(theValue != null ? theValue : new CuraMunicipalityPeriodDt());
    }

    /**
     * Returns a new raw Coding around the element's municipality value on each call.
     */
    public Coding getMunicipality() {
        return new Coding<>(fhir._getMunicipality());
    }

    public CuraMunicipalityPeriod setMunicipality(Coding theValue) {
        // A null Coding clears the field; otherwise its base element is stored, not the wrapper.
        fhir._setMunicipality(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Date getStartDate() {
        return fhir._getStartDate().getValue();
    }

    public CuraMunicipalityPeriod setStartDate(Date theValue) {
        // DateDt is used here, unlike the DateTimeDt in the links type, so only the day is kept.
        fhir._setStartDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    public Date getEndDate() {
        return fhir._getEndDate().getValue();
    }

    public CuraMunicipalityPeriod setEndDate(Date theValue) {
        fhir._setEndDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

   @Override
   public List<String> getFieldValuesForSearchParam(String theSearchParam) {
       return fhir.getFieldValuesForSearchParam(theSearchParam);
   }

    public static final String FIELD_MUNICIPALITY = "municipality";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_ENDDATE = "endDate";
}
