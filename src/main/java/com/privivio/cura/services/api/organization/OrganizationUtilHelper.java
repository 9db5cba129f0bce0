/*
 * Static, null-tolerant checks on a CuraOrganization's active and sensitive flags; a null
 * organization or unset flag counts as visible and not sensitive.
 */
package com.privivio.cura.services.api.organization;

import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

public final class OrganizationUtilHelper {
    private OrganizationUtilHelper() {
    }

    public static boolean isVisible(CuraOrganization curaOrganization) {
        return !isHidden(curaOrganization);
    }

    public static boolean isHidden(CuraOrganization curaOrganization) {
        // Only an explicit false active flag hides an organization.
        return curaOrganization != null && curaOrganization.getActive() != null && !curaOrganization.getActive();
    }

    public static boolean isSensitive(CuraOrganization curaOrganization) {
        return curaOrganization != null && curaOrganization.getSensitive() != null && curaOrganization.getSensitive();
    }
}
