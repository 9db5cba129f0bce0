/*
 * Defines three meeting forms for an appointment, normal, video and phone, as a value set; each
 * constant has its own lowercase code, while the system, ID and URL are common to the enum.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AppointmentMeetingForm implements CuraInlineValueSet {
    NORMAL("normal"),
    VIDEO("video"),
    PHONE("phone");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/appointment-meeting-form-valueSet";
    public static final String ID = "appointment-meeting-form-valueSet";
    public static final String URL = "http://curafhir.dk/vs/appointment-meeting-form-valueSet";
    /**
     * Built from the enum class and typed as the HAPI FHIR binder interface, which converts
     * between code strings and these constants.
     */
    public static final IValueSetEnumBinder<AppointmentMeetingForm> VALUESET_BINDER = new CuraEnumBinder<>(AppointmentMeetingForm.class);

    private final String code;

    AppointmentMeetingForm(String code) {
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
