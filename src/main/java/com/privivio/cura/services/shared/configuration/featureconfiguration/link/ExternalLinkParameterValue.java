/*
 * Maps each constant to a fixed placeholder token of the form ${name}, which getValue returns; the
 * token text need not match the constant name, for example USER_NAME gives ${username}.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration.link;

public enum ExternalLinkParameterValue {

    CITIZEN_CPR("${citizenCpr}"),
    CITIZEN_NAME("${citizenName}"),
    USER_FULL_NAME("${userFullName}"),
    USER_NAME("${username}"),
    USER_CPR("${userCpr}"),
    ORG_NAME("${orgName}"),
    ORG_SORID("${orgSORID}"),

    COLUMNA_AXON_TOKEN("${columnaAxonToken}");

    private String value;

    ExternalLinkParameterValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
