/*
 * Tracks a care-home task as planned, cancelled or done, using lowercase codes under one code
 * system, ID and URL shared by the three constants.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum CareHomeTaskStatus implements CuraInlineValueSet {
    PLANNED("planned"),
    CANCELLED("cancelled"),
    DONE("done");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/careHomeTaskStatus";
    public static final String ID = "careHomeTaskStatus";
    public static final String URL = "http://curafhir.dk/vs/careHomeTaskStatus";
    public static final IValueSetEnumBinder<CareHomeTaskStatus> VALUESET_BINDER = new CuraEnumBinder<>(CareHomeTaskStatus.class);

    /**
     * Final and set once per constant, so getCode always returns the same string; for example,
     * DONE gives done.
     */
    private final String code;

    CareHomeTaskStatus(String code) {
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
