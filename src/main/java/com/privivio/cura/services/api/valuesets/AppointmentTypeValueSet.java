/*
 * Enumerates the kinds of appointment, from single visits and group sessions to citizen tasks and
 * private appointments, as an inline value set; each constant carries its own code, and all share
 * one code system, ID and URL.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AppointmentTypeValueSet implements CuraInlineValueSet {
    SINGLE_VISIT("single_visit"),
    GROUP_SESSION("group_session"),
    /**
     * BOOKING is the only constant whose code is not its lowercased name, so code-based lookups
     * must use booking_appointment rather than booking.
     */
    BOOKING("booking_appointment"),
    PLANNED_APPOINTMENT("planned_appointment"),
    PRACTITIONER_APPOINTMENT("practitioner_appointment"),
    EXTRA_APPOINTMENT("extra_appointment"),
    ACUTE_APPOINTMENT("acute_appointment"),
    CITIZEN_TASK_APPOINTMENT("citizen_task_appointment"),
    CITIZEN_PRIVATE_APPOINTMENT("citizen_private_appointment");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/appointment-type-valueSet";
    public static final String ID = "appointment-type-valueSet";
    public static final String URL = "http://curafhir.dk/vs/appointment-type-valueSet";
    public static final IValueSetEnumBinder<AppointmentTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(AppointmentTypeValueSet.class);

    private final String code;

    AppointmentTypeValueSet(String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
