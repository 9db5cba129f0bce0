/*
 * Decides whether a Deadline count means hours, or days plus a time.
 */
package com.privivio.cura.services.api.configuration.curacitizenapp;

public enum DeadlineType {
    DEADLINE_HOURS, DEADLINE_DAYS_AND_TIME
}
