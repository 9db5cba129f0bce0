/*
 * Decides whether a user role, and optionally a selection of practitioner roles, is allowed for
 * follow-up under a resolved follow-up roles configuration. Both checks reject everything when
 * noFollowUpRoles is set. They allow everything when no roles DTO or no user roles are configured,
 * and otherwise require the user role to be listed. The practitioner check also requires every
 * selected practitioner role to appear in the list mapped to that user role, unless no list is
 * mapped for it.
 */
package com.privivio.cura.client.core.domain.organization;

import com.privivio.cura.client.core.domain.followup.role.FollowUpRolesDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.List;

import org.apache.commons.collections4.MapUtils;

public class FollowUpRolesValidationUtil {
    /**
     * Example: if the configured user roles are {A, B}, then A passes and C fails. If no user
     * roles are listed, any role passes.
     */
    public static boolean isUserRoleValid(final UserRole userRole, final FollowUpRolesConfigurationDTO followUpRolesConfigurationDTO) {
        if (followUpRolesConfigurationDTO.noFollowUpRoles) {
            return false;
        }

        final FollowUpRolesDTO followUpRolesDTO = followUpRolesConfigurationDTO.followUpRolesDTO;
        if (followUpRolesDTO != null) {
            if (isUserRoleConfigurationEmpty(followUpRolesDTO)) {
                return true;
            } else {
                return followUpRolesDTO.userRoles.contains(userRole);
            }
        }
        return true;
    }

    /**
     * followUpRolesConfigurationDTO must be non-null, because its noFollowUpRoles flag is read
     * before anything else.
     */
    public static boolean isPractitionerRoleValid(final UserRole userRole, final List<CodeDTO> practitionerRoles, final FollowUpRolesConfigurationDTO followUpRolesConfigurationDTO) {
        if (followUpRolesConfigurationDTO.noFollowUpRoles) {
            return false;
        }

        final FollowUpRolesDTO followUpRolesDTO = followUpRolesConfigurationDTO.followUpRolesDTO;
        if (followUpRolesDTO != null) {
            if (isUserRoleConfigurationEmpty(followUpRolesDTO)) {
                return true;
            } else {
                if (!followUpRolesDTO.userRoles.contains(userRole)) {
                    return false;
                } else {
                    return isConfigurationContainAllSelectedPractitionerRoles(userRole, practitionerRoles, followUpRolesDTO);
                }
            }
        }
        return true;
    }

    private static boolean isUserRoleConfigurationEmpty(final FollowUpRolesDTO followUpRolesDTO) {
        return CollectionUtils.isEmpty(followUpRolesDTO.userRoles);
    }

    /**
     * A null practitionerRoles means nothing was selected, so it passes. An empty list also
     * passes, since containsAll of an empty list is true. The get below finds a non-null list
     * because the emptiness check has just returned false for this userRole.
     */
    private static boolean isConfigurationContainAllSelectedPractitionerRoles(final UserRole userRole, final List<CodeDTO> practitionerRoles, final FollowUpRolesDTO followUpRolesDTO) {
        if (isPractitionerRolesConfigurationEmpty(userRole, followUpRolesDTO)) {
            return true;
        } else {
            if (practitionerRoles == null) {
                return true;
            }

            return followUpRolesDTO.userRoleToPractitionerRoles.get(userRole).containsAll(practitionerRoles);
        }
    }

    /**
     * Returns true when no map is configured or the map has no list for this user role. In that
     * case the user role places no limit on practitioner roles.
     */
    private static boolean isPractitionerRolesConfigurationEmpty(final UserRole userRole, final FollowUpRolesDTO followUpRolesDTO) {
        return MapUtils.isEmpty(followUpRolesDTO.userRoleToPractitionerRoles) || followUpRolesDTO.userRoleToPractitionerRoles.get(userRole) == null;
    }
}
