/*
 * Lists six audit sources as a value set with fixed codes, one shared code system, ID and URL, and
 * a reverse lookup from code to constant.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AuditSource implements CuraInlineValueSet {

    CURA_WEB("cura-web"),
    /**
     * Codes do not always follow the constant names: CURA_MOBILE_APP maps to cura-app and MY_TEAM
     * to MitTeam.
     */
    CURA_MOBILE_APP("cura-app"),
    CURA_PLAN("cura-plan"),
    CURA_DIALOG("cura-dialog"),
    CURA_SERVICE("cura-service"),
    MY_TEAM("MitTeam");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/AuditSource";
    public static final String ID = "AuditSource";
    public static final String URL = "http://curafhir.dk/vs/AuditSource";
    public static final IValueSetEnumBinder<AuditSource> VALUESET_BINDER = new CuraEnumBinder<>(AuditSource.class);

    private final String code;

    AuditSource(String code) {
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

    /**
     * Returns the first constant whose code equals the argument exactly, or null when none does,
     * including for a null argument.
     */
    public static AuditSource getEnumForCode(String code) {
        for (AuditSource value : values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }
}
