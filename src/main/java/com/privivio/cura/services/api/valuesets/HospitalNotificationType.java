/*
 * Names the kinds of hospital notifications, from admission through leave to discharge or death,
 * as camel-case codes under one code system, id and value-set URL. These are exposed through the
 * CuraInlineValueSet getters.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum HospitalNotificationType implements CuraInlineValueSet {
    ADMITTED("admitted"),
    ACUTE_OUTPATIENT("acuteOutpatient"),
    START_LEAVE("startLeave"),
    END_LEAVE("endLeave"),
    DISCHARGED("discharged"),
    DEAD("dead");;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/hospital-notification-type";

    public static final String ID = "hospital-notification-type";
    public static final String URL = "http://curafhir.dk/vs/hospital-notification-type";

    public static final IValueSetEnumBinder<HospitalNotificationType> VALUESET_BINDER = new CuraEnumBinder<>(HospitalNotificationType.class);

    /**
     * The code is the only value each constant holds; system, id and URL are shared by all six
     * constants.
     */
    private final String code;

    HospitalNotificationType(String code) {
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
