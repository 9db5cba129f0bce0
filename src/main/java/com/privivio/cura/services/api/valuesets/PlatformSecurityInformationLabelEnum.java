/*
 * Defines two security information labels with capitalized codes. It implements ValueSetEnum and
 * SecurityInformationLabel directly, so it carries no ID, URL or binder, and its system is an
 * inline literal.
 */
package com.privivio.cura.services.api.valuesets;

/**
 * Platform security information labels.
 */
public enum PlatformSecurityInformationLabelEnum implements ValueSetEnum, SecurityInformationLabel {
    SYSTEM("System"),
    MASTERDATA("Masterdata");

    private final String code;

    PlatformSecurityInformationLabelEnum(String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return "http://curafhir.dk/cs/security-information-label";
    }

    @Override
    public String getCode() {
        return code;
    }

}
