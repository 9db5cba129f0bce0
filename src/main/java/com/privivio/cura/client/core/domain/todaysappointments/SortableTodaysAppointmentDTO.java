package com.privivio.cura.client.core.domain.todaysappointments;

import java.util.Date;

/**
 * Sortable list of DTOs in daily and todays driving lists view
 */
public interface SortableTodaysAppointmentDTO {

    /**
     * Start date
     *
     * @return start date
     */
    Date getStart();

    /**
     * End date
     *
     * @return end date
     */
    Date getEnd();

    /**
     * Is this an acute appointment that is still planned
     *
     * @return true if acute and planned
     */
    boolean isAcuteAndPlanned();

    /**
     * Get ID as string
     *
     * @return the id
     */
    String getID();

    /**
     * Get created date
     *
     * @return date created
     */
    Date getCreatedDate();

    /**
     * Get the description
     *
     * @return description
     */
    String getDescription();
}
