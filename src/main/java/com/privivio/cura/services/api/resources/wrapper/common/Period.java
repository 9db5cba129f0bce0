/*
 * Adapts a HAPI PeriodDt to plain Date accessors for start and end; the wrapped PeriodDt is fixed
 * at construction, and every call reads or writes it directly.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;

import java.io.Serializable;
import java.util.Date;

public class Period implements Serializable {
    private final PeriodDt base;

    public Period() {
        this.base = new PeriodDt();
    }

    public Period(Date start, Date end) {
        this();
        setStart(start);
        setEnd(end);
    }

    public Period(PeriodDt baseDt) {
        this.base = baseDt;
    }

    public PeriodDt getBaseDt() {
        return this.base;
    }

    public Date getStart() {
        return this.base.getStart();
    }

    public Date getEnd() {
        return this.base.getEnd();
    }

    public Period setStart(Date start) {
        // Unlike the DtWrapper classes, no null check is made here: a null start is still wrapped
        // in a new DateTimeDt.
        this.base.setStart(new DateTimeDt(start));
        return this;
    }

    public Period setEnd(Date end) {
        this.base.setEnd(new DateTimeDt(end));
        return this;
    }

    public boolean isEmpty() {
        return base.isEmpty();
    }
}
