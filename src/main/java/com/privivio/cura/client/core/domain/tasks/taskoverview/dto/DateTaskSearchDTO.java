/*
 * Carries a deadline day count and a holiday flag as search input; the no-arg constructor leaves
 * daysUntilDeadline null and factorInHolidays false.
 */
package com.privivio.cura.client.core.domain.tasks.taskoverview.dto;

import java.io.Serializable;

public class DateTaskSearchDTO implements Serializable {


    public DateTaskSearchDTO() {

    }

    public DateTaskSearchDTO (int daysUntilDeadline, boolean factorInHolidays){
        this.daysUntilDeadline = daysUntilDeadline;
        this.factorInHolidays = factorInHolidays;
    }
    public Integer daysUntilDeadline;
    public boolean factorInHolidays;

}
