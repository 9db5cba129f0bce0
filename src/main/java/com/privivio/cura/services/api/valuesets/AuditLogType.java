/*
 * Names the kinds of log entry, audit, performance, error, data access and configuration change,
 * as a value set whose codes are CamelCase strings, and adds a reverse lookup from code to
 * constant.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AuditLogType implements CuraInlineValueSet {

    AUDIT_LOG("AuditLog"),
    PERFORMANCE_LOG("PerformanceLog"),
    ERROR_LOG("ErrorLog"),
    DATA_ACCESS_LOG("DataAccessLog"),
    CONFIG_CHANGE_LOG("ConfigChangeLog"),
    ;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/AuditLogType";
    public static final String ID = "AuditLogType";
    public static final String URL = "http://curafhir.dk/vs/AuditLogType";
    public static final IValueSetEnumBinder<AuditLogType> VALUESET_BINDER = new CuraEnumBinder<>(AuditLogType.class);

    private final String code;

    AuditLogType(String code) {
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
     * Scans values() for an exact, case-sensitive match; an unknown or null code returns null
     * instead of throwing, so callers must check the result. For example, "auditlog" yields null.
     */
    public static AuditLogType getEnumForCode(String code) {
        for (AuditLogType value : values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }
}
