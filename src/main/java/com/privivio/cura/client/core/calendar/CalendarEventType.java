/*
 * Lists the kinds of calendar entries, each paired with a resource key, and maps appointment
 * value-set types to them. Declaration order matters because CalendarEventSorter compares types by
 * it.
 */
package com.privivio.cura.client.core.calendar;

import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;

public enum CalendarEventType {

    SINGLE_APPOINTMENT("calendar_single_appointment"),
    GROUP_SESSION("calendar_group_session"),
    PLANNED_APPOINTMENT("calendar_planned_appointment"),
    BOOKING_APPOINTMENT("calendar_booking_appointment"),
    EXTERNAL_APPOINTMENT("calendar_external_appointment"),
    USER_APPOINTMENT("calendar_user_appointment"),
    CARE_HOME_TASK("calendar_care_home_task"),
    /**
     * HOLIDAY and OVERLAY carry an empty key; holiday events built by HolidayProvider take their
     * header from HolidayType keys instead.
     */
    HOLIDAY(""),
    OVERLAY(""),
    ACUTE_VISIT("calendar_acute_visit"),
    EXTRA_VISIT("calendar_extra_visit"),
    CITIZEN_PRIVATE_APPOINTMENT("calendar_private_appointment"),
    TENTATIVE_APPOINTMENT("calendar_tentative_appointment");

    private final String resource;

    CalendarEventType(String resource) {
        this.resource = resource;
    }

    public String getResource() {
        return resource;
    }

    public static CalendarEventType mapAppointmentTypeToCalendarEventType(final AppointmentTypeValueSet type) {
        // Only six appointment types are mapped; any other throws IllegalArgumentException, and a
        // null type throws NullPointerException from the switch. External, task, visit, tentative,
        // holiday and overlay kinds never come from here.
        return switch (type) {
            case SINGLE_VISIT -> SINGLE_APPOINTMENT;
            case GROUP_SESSION -> GROUP_SESSION;
            case BOOKING -> BOOKING_APPOINTMENT;
            case PLANNED_APPOINTMENT -> PLANNED_APPOINTMENT;
            case PRACTITIONER_APPOINTMENT -> USER_APPOINTMENT;
            case CITIZEN_PRIVATE_APPOINTMENT -> CITIZEN_PRIVATE_APPOINTMENT;
            default -> throw new IllegalArgumentException("Unknown appointment type: " + type);
        };
    }
}
