/*
 * Carries one configuration-change entry for integration use as seven strings over AuditLogDTO:
 * the practitioner's identity, login organization and role, plus the type, name and change of the
 * configuration.
 */
package com.privivio.cura.services.api.auditlogs.integrationsDTOs;

import com.privivio.cura.services.api.auditlogs.AuditLogDTO;

/**
 * Shares its first four practitioner fields with the other integration DTOs but has no citizen
 * fields. No constructor is declared, so every field starts null.
 */
public class ConfigChangeLogIntegrationDTO extends AuditLogDTO {
    private String practitionerId;
    private String practitionerLoginOrganization;
    private String practitionerLoginOrganizationName;
    private String practitionerRole;
    /**
     * configurationType, configurationName and configurationChanged are all plain strings, so any
     * format of change description fits, and none is parsed here.
     */
    private String configurationType;
    private String configurationName;
    private String configurationChanged;

    public String getPractitionerId() {
        return practitionerId;
    }

    /**
     * Each setter stores the value as given, including null, and each getter returns it unchanged.
     */
    public void setPractitionerId(String practitionerId) {
        this.practitionerId = practitionerId;
    }

    public String getPractitionerLoginOrganization() {
        return practitionerLoginOrganization;
    }

    public void setPractitionerLoginOrganization(String practitionerLoginOrganization) {
        this.practitionerLoginOrganization = practitionerLoginOrganization;
    }

    public String getPractitionerLoginOrganizationName() {
        return practitionerLoginOrganizationName;
    }

    public void setPractitionerLoginOrganizationName(String practitionerLoginOrganizationName) {
        this.practitionerLoginOrganizationName = practitionerLoginOrganizationName;
    }

    public String getPractitionerRole() {
        return practitionerRole;
    }

    public void setPractitionerRole(String practitionerRole) {
        this.practitionerRole = practitionerRole;
    }

    public String getConfigurationType() {
        return configurationType;
    }

    public void setConfigurationType(String configurationType) {
        this.configurationType = configurationType;
    }

    public String getConfigurationName() {
        return configurationName;
    }

    public void setConfigurationName(String configurationName) {
        this.configurationName = configurationName;
    }

    public String getConfigurationChanged() {
        return configurationChanged;
    }

    public void setConfigurationChanged(String configurationChanged) {
        this.configurationChanged = configurationChanged;
    }
}
