/*
 * Wraps a CuraPauseDt so callers read and write its period, the person who paused and the time of
 * pausing as Period, String and Date instead of FHIR datatypes. Each getter unwraps the element
 * the Dt returns. Each setter wraps its argument in the Period's base element, a new StringDt or a
 * new DateTimeDt, passes null through as null, and returns this for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraPauseDt;

import java.util.Date;

/**
 * CURA FHIR extended type 'Pause': the period a medication order is paused, and who paused it when.
 */
public class CuraPause extends DtWrapper<CuraPauseDt> {

    public CuraPause() {
        this(null);
    }

    public CuraPause(CuraPauseDt theValue) {
        // A null argument is replaced by an empty CuraPauseDt, so the getters always have a Dt to
        // read from.
        super(theValue != null ? theValue : new CuraPauseDt());
    }

    public Period getPeriod() {
        return new Period(fhir._getPeriod());
    }

    public CuraPause setPeriod(Period theValue) {
        fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public String getPausedBy() {
        return fhir._getPausedBy().getValue();
    }

    public CuraPause setPausedBy(String theValue) {
        fhir._setPausedBy(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public Date getPausedAt() {
        return fhir._getPausedAt().getValue();
    }

    public CuraPause setPausedAt(Date theValue) {
        fhir._setPausedAt(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }
}
