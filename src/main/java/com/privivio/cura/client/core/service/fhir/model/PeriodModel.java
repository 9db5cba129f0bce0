/*
 * Holds a common Period in a serializable model and passes start and end reads and writes through
 * to it. The no-argument constructor leaves the period null, so the date accessors and
 * getTimeInterval must not be used before setPeriod is called. The same Period object can also be
 * shared with other code.
 */
package com.privivio.cura.client.core.service.fhir.model;

import com.privivio.cura.client.core.util.TimeInterval;

import java.io.Serializable;
import java.util.Date;

public class PeriodModel implements Serializable {

    /**
     * Null after the no-argument constructor; the constructor that takes a Period stores it
     * without copying.
     */
    private com.privivio.cura.services.api.resources.wrapper.common.Period period;

    public PeriodModel() {
    }

    public PeriodModel(com.privivio.cura.services.api.resources.wrapper.common.Period period) {
        this.period = period;
    }

    public PeriodModel(Date start, Date end) {
        this.period = new com.privivio.cura.services.api.resources.wrapper.common.Period(start, end);
    }

    public com.privivio.cura.services.api.resources.wrapper.common.Period getPeriod() {
        return period;
    }

    /**
     * Builds a new TimeInterval from the current period on each call.
     */
    public TimeInterval getTimeInterval() {
        return new TimeInterval(period);
    }

    public void setPeriod(com.privivio.cura.services.api.resources.wrapper.common.Period period) {
        this.period = period;
    }

    public Date getStart() {
        return period.getStart();
    }

    public Date getEnd() {
        return period.getEnd();
    }

    /**
     * Writes into the shared Period object, so anyone else holding that Period sees the change.
     */
    public void setStart(Date start) {
        this.period.setStart(start);
    }

    public void setEnd(Date end) {
        this.period.setEnd(end);
    }

}
