/*
 * Distinguishes two hospital notification versions, coded "xdis" and "fdis", under one code
 * system, id and value-set URL returned by the CuraInlineValueSet getters.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum HospitalNotificationVersion implements CuraInlineValueSet {
    XDIS("xdis"),
    FDIS("fdis");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/hospital-notification-version";

    public static final String ID = "hospital-notification-version";
    public static final String URL = "http://curafhir.dk/vs/hospital-notification-version";

    public static final IValueSetEnumBinder<HospitalNotificationVersion> VALUESET_BINDER = new CuraEnumBinder<>(HospitalNotificationVersion.class);

    /**
     * The only state each constant holds; the code is the constant name in lower case.
     */
    private final String code;

    HospitalNotificationVersion(String code) {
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
