/*
 * Wraps a CuraPauseInfoDt with the same shape as CuraPause: a Period, plus who paused as a String
 * and when as a Date. Getters unwrap the Dt's elements. Setters wrap values in the Period's base
 * element, a StringDt or a DateTimeDt, pass null through unchanged and return this, so calls
 * chain.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraPauseInfoDt;

import java.util.Date;

/**
 * CURA FHIR extended type 'PauseInfo': the period an order is paused, and who paused it when.
 */
public class CuraPauseInfo extends DtWrapper<CuraPauseInfoDt> {

    public CuraPauseInfo() {
        this(null);
    }

    public CuraPauseInfo(CuraPauseInfoDt theValue) {
        // Substituting an empty Dt for null gives every accessor an underlying value to work on.
        super(theValue != null ? theValue : new CuraPauseInfoDt());
    }

    public Period getPeriod() {
        return new Period(fhir._getPeriod());
    }

    public CuraPauseInfo setPeriod(Period theValue) {
        fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public String getWho() {
        return fhir._getWho().getValue();
    }

    public CuraPauseInfo setWho(String theValue) {
        fhir._setWho(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public Date getWhen() {
        return fhir._getWhen().getValue();
    }

    public CuraPauseInfo setWhen(Date theValue) {
        fhir._setWhen(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }
}
