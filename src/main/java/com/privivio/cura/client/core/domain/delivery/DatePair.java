/*
 * Mutable, serializable start and end date pair. The setters return this so calls can be chained,
 * e.g. new DatePair().setStartDate(a).setEndDate(b); the order of the two dates is not checked.
 */
package com.privivio.cura.client.core.domain.delivery;

import java.io.Serializable;
import java.util.Date;

public class DatePair implements Serializable {

    private Date startDate;
    private Date endDate;

    public Date getStartDate() {
        return startDate;
    }

    public DatePair setStartDate(Date startDate) {
        this.startDate = startDate;
        return this;
    }

    public Date getEndDate() {
        return endDate;
    }

    public DatePair setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }
}
