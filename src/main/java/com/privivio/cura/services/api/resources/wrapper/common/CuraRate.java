/*
 * Wraps a rate element that holds daily and monthly amounts and a start and end date, with chained
 * setters that return this. The two rates pass HAPI DecimalDt objects straight through, while the
 * dates are unwrapped to java.util.Date on read and wrapped in a new DateDt on write.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DecimalDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraRateDt;

import java.util.Date;
import java.util.List;

public class CuraRate extends DtWrapper<CuraRateDt> {
    public static final String FIELD_DAILYRATE = "dailyRate";
    public static final String FIELD_MONTHLYRATE = "monthlyRate";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_ENDDATE = "endDate";

    public CuraRate() {
        this(null);
    }

    public CuraRate(CuraRateDt resource) {
        super(resource != null ? resource : new CuraRateDt());
    }

    public DecimalDt getDailyRate() {
        // Returns the stored DecimalDt object itself rather than a number, so any change made
        // through it is a change to the stored rate.
        return fhir._getDailyRate();
    }

    public CuraRate setDailyRate(DecimalDt theValue) {
        fhir._setDailyRate(theValue);
        return this;
    }

    public DecimalDt getMonthlyRate() {
        return fhir._getMonthlyRate();
    }

    public CuraRate setMonthlyRate(DecimalDt theValue) {
        fhir._setMonthlyRate(theValue);
        return this;
    }

    public Date getStartDate() {
        return fhir._getStartDate().getValue();
    }

    public CuraRate setStartDate(Date theValue) {
        // A null date stores null; otherwise a new DateDt is created from the given Date, and
        // setEndDate follows the same rule.
        fhir._setStartDate((theValue == null ? null : new DateDt(theValue)));
        return this;
    }

    public Date getEndDate() {
        return fhir._getEndDate().getValue();
    }

    public CuraRate setEndDate(Date theValue) {
        fhir._setEndDate((theValue == null ? null : new DateDt(theValue)));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String param) {
        return fhir.getFieldValuesForSearchParam(param);
    }
}
