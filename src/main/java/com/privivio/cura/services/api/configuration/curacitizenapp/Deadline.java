package com.privivio.cura.services.api.configuration.curacitizenapp;

import java.io.Serializable;
import java.time.LocalTime;

/**
 * A deadline whose unit is chosen by type: with the default DEADLINE_HOURS, a deadline of 24 means
 * 24 hours.
 */
public class Deadline implements Serializable {
    public int deadline; // Days (DEADLINE_DAYS_AND_TIME) or hours (DEADLINE_HOURS)
    /**
     * Stays null unless it is set; it is meaningless for DEADLINE_HOURS.
     */
    public LocalTime time; // Only relevant for DEADLINE_DAYS_AND_TIME
    public DeadlineType type = DeadlineType.DEADLINE_HOURS;
    // Name of the organization the deadline applies to
    public String organizationName;
}
