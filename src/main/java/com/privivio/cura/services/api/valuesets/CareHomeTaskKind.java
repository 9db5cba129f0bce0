/*
 * Separates care-home tasks into regular, acute and extra kinds as a value set with short
 * lowercase codes and one shared code system, ID and URL.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum CareHomeTaskKind implements CuraInlineValueSet {
    /**
     * CARE_HOME's code has no underscore, carehome, so unlike acute and extra it is not simply the
     * lowercased constant name.
     */
    CARE_HOME("carehome"),
    ACUTE("acute"),
    EXTRA("extra");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/careHomeTaskKind";
    public static final String ID = "careHomeTaskKind";
    public static final String URL = "http://curafhir.dk/vs/careHomeTaskKind";
    public static final IValueSetEnumBinder<CareHomeTaskKind> VALUESET_BINDER = new CuraEnumBinder<>(CareHomeTaskKind.class);

    private final String code;

    CareHomeTaskKind(String code) {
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
