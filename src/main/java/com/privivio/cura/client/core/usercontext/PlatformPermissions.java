/*
 * Maps permissions for platform-level administration, covering practitioners, organizations, value
 * sets, settings, exports, audit logs and API help, to the security roles they need, on the same
 * pattern as CuraPermissions. Every constant shown names exactly one PlatformSecurityRoleEnum
 * role, so each ends up with a one-element list built when the class initializes.
 */
package com.privivio.cura.client.core.usercontext;

import com.privivio.cura.services.api.resources.PlatformSecurityRoleEnum;
import com.privivio.cura.services.api.securityroles.SecurityRole;

import java.util.Collections;
import java.util.List;

public enum PlatformPermissions implements Permission {
    ConfigurePractitioners(PlatformSecurityRoleEnum.PRACTITIONER_MANAGER_ROLE),
    ConfigureOrganizations(PlatformSecurityRoleEnum.ORGANIZATION_MANAGER_ROLE),
    ConfigureLocation(PlatformSecurityRoleEnum.LOCATION_MANAGER_ROLE),
    ConfigureValueSets(PlatformSecurityRoleEnum.VALUESET_MANAGER_ROLE),
    ConfigureFeatures(PlatformSecurityRoleEnum.FEATURE_CONFIGURATION_MANAGER_ROLE),
    ConfigureSystemSettings(PlatformSecurityRoleEnum.SYSTEM_SETTING_MANAGER_ROLE),
    ConfigureInternalSystemSettings(PlatformSecurityRoleEnum.INTERNAL_SYSTEM_SETTING_MANAGER_ROLE),
    ConfigureConceptMap(PlatformSecurityRoleEnum.CONCEPTMAP_MANAGER_ROLE),

    CustomerConfigurationExporter(PlatformSecurityRoleEnum.CUSTOMER_CONFIGURATION_EXPORTER),
    ClientLogExporter(PlatformSecurityRoleEnum.CLIENT_LOG_EXPORTER),

    AuditLogReader(PlatformSecurityRoleEnum.AUDIT_LOG_READER_ROLE),

    ApiHelpReader(PlatformSecurityRoleEnum.API_HELP_READER);

    private List<SecurityRole> necessarySecurityRoles;

    /**
     * Wraps the role with Collections.singletonList, so the resulting list is immutable and add,
     * remove or set calls on it throw UnsupportedOperationException.
     */
    PlatformPermissions(SecurityRole necessarySecurityRole) {
        this.necessarySecurityRoles = Collections.singletonList(necessarySecurityRole);
    }

    PlatformPermissions(List<SecurityRole> necessarySecurityRoles) {
        this.necessarySecurityRoles = necessarySecurityRoles;
    }

    /**
     * Returns the stored list itself rather than a copy, so every caller for the same constant
     * shares one instance.
     */
    @Override
    public List<SecurityRole> getNecessarySecurityRoles() {
        return necessarySecurityRoles;
    }
}
