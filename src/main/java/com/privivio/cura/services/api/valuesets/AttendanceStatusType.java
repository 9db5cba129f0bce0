/*
 * Records attendance outcomes as a value set of show, no-show, cancelled and unknown, each with an
 * attendance_status-prefixed code, all sharing one code system, ID and URL.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AttendanceStatusType implements CuraInlineValueSet {
    SHOW("attendance_status_show"),
    NO_SHOW("attendance_status_no_show"),
    /**
     * Deprecated but still declared, so values() and any code-based lookup still see it, and
     * previously stored codes keep a matching constant.
     */
    @Deprecated
    CANCELLED("attendance_status_cancelled"),
    UNKNOWN("attendance_status_unknown");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/attendance_status_types-valueSet";
    public static final String ID = "attendance_status_types-valueSet";
    public static final String URL = "http://curafhir.dk/vs/attendance_status_types-valueSet";
    public static final IValueSetEnumBinder<AttendanceStatusType> VALUESET_BINDER = new CuraEnumBinder<>(AttendanceStatusType.class);

    private final String code;

    AttendanceStatusType(String code) {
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
