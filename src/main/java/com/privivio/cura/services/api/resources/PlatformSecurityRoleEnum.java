/*
 * Lists the platform's security roles as enum constants, each carrying a role identifier string.
 * Through the SecurityRole interface a role is exposed as a coded value: getSecurityRoleId and
 * getCode both return that identifier, and getSystem returns one fixed code-system string shared
 * by every constant.
 */
package com.privivio.cura.services.api.resources;

import com.privivio.cura.services.api.securityroles.SecurityRole;

public enum PlatformSecurityRoleEnum implements SecurityRole {
    LOCATION_MANAGER_ROLE("LocationManager"),
    ORGANIZATION_MANAGER_ROLE("OrganizationManager"),
    PRACTITIONER_MANAGER_ROLE("PractitionerManager"),
    SYSTEM_SETTING_MANAGER_ROLE("SystemSettingManager"),
    INTERNAL_SYSTEM_SETTING_MANAGER_ROLE("InternalSystemSettingManager"),
    EXTERNAL_SERVICE_ACCOUNT_MANAGER_ROLE("ExternalServiceAccountManager"),
    INTERNAL_SERVICE_ACCOUNT_MANAGER_ROLE("InternalServiceAccountManager"),
    VALUESET_MANAGER_ROLE("ValuesetManager"),
    CONCEPTMAP_MANAGER_ROLE("ConceptMapManager"),
    FEATURE_CONFIGURATION_MANAGER_ROLE("FeatureConfigurationManager"),
    SUBSCRIPTION_NOTIFICATION_PROCESSOR_ROLE("SubscriptionNotificationProcessor"),
    PLATFORM_AUTOTEST_ROLE("PlatformAutoTestRole"),
    DELETE_CITIZEN_ROLE("DeleteCitizenRole"),
    CUSTOMER_CONFIGURATION_EXPORTER("CustomerConfigurationExporter"),
    CLIENT_LOG_EXPORTER("ClientLogExporter"),
    CUSTOMER_CONFIGURATION_IMPORTER_ROLE("CustomerConfigurationImporter"),
    SYSTEM_INSTALLER_AND_UPGRADER("SystemInstallerAndUpgrader"),
    DATA_MIGRATION_RUNNER("DataMigrationRunner"),
    RESOURCE_HISTORY_REMOVER("ResourceHistoryRemover"),
    PLATFORM_CITIZEN_ROLE("PlatformCitizenRole"),
    DELETE_KEYCLOAK_USER_ROLE("DeleteKeycloakUserRole"),
    AUDIT_LOG_READER_ROLE("AuditLogReader"),
    API_HELP_READER("ApiHelpReader");


    /**
     * Set once from the constructor argument. For example, AUDIT_LOG_READER_ROLE holds
     * AuditLogReader, which differs from the constant's name, so comparisons must use this value
     * and not name().
     */
    private final String securityRoleId;

    PlatformSecurityRoleEnum(String roleId) {
        securityRoleId = roleId;
    }

    @Override
    public String getSecurityRoleId() {
        return securityRoleId;
    }

    @Override
    public String getSystem() {
        // Every role returns the same system string, so roles are told apart only by their code.
        return "http://curafhir.dk/cs/security-roles";
    }

    @Override
    public String getCode() {
        return securityRoleId;
    }
}
