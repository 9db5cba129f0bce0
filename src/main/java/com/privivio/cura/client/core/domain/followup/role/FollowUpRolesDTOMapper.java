/*
 * Converts follow-up role settings between FollowUpRolesDTO and two server models, a
 * DynamicObservationStructureDefinition and a FollowUpRolesConfiguration, with a map and unmapDTO
 * pair for each. Reading copies the user role list and turns each role's Coding list into
 * CodeDTOs. Writing goes the other way but drops any role whose practitioner list is empty or
 * whose all-selected flag is true, so no practitioner roles are stored for those user roles. The
 * flag map is only read on the way back; neither map method fills it.
 */
package com.privivio.cura.client.core.domain.followup.role;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.configuration.dynamicobservation.model.DynamicObservationStructureDefinition;
import com.privivio.cura.services.api.resources.wrapper.common.AllowedFollowUpPractitionerRoles;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUpRolesConfiguration;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;

public class FollowUpRolesDTOMapper {


    public static FollowUpRolesDTO map(DynamicObservationStructureDefinition dosd) {
        var ret = new FollowUpRolesDTO();
        ret.userRoles = dosd.getAllowedFollowUpUsers();
        ret.userRoleToPractitionerRoles = mapToPractitionerRolesCodeDTOMap(dosd.getDefaultSelectedFollowupPractitionerRoles());

        return ret;
    }

    /**
     * Needs a non-null DTO with a non-null userRoleToPractitionerRoles map, while a null userRoles
     * list counts as empty. Each role, and each kept role-to-codings entry, is passed to the
     * matching add method on dosd.
     */
    public static void unmapDTO(FollowUpRolesDTO followUpRolesDTO, DynamicObservationStructureDefinition dosd) {
        CollectionUtils.emptyIfNull(followUpRolesDTO.userRoles)
                .forEach(dosd::addAllowedFollowUpUser);

        mapToPractitionerRolesCodingMap(followUpRolesDTO).forEach(dosd::addDefaultSelectedFollowupPractitionerRoles);
    }

    public static FollowUpRolesDTO map(FollowUpRolesConfiguration followUpRolesConfiguration) {
        var ret = new FollowUpRolesDTO();
        ret.userRoles = followUpRolesConfiguration.getAllowedFollowUpUserRoles();
        ret.userRoleToPractitionerRoles = mapToPractitionerRolesCodeDTOMap(followUpRolesConfiguration.getAllowedFollowUpPractitionerRoles());

        return ret;
    }

    /**
     * A null DTO leaves the configuration untouched. Otherwise the user role list is set as it is,
     * null included, and the practitioner roles are replaced by the filtered list.
     */
    public static void unmapDTO(FollowUpRolesDTO followUpRolesDTO, FollowUpRolesConfiguration followUpRolesConfiguration) {
        if (followUpRolesDTO != null) {
            followUpRolesConfiguration.setAllowedFollowUpUserRoles(followUpRolesDTO.userRoles);
            followUpRolesConfiguration.setAllowedFollowUpPractitionerRoles(getAllowedPractitionerRoles(followUpRolesDTO));
        }
    }

    /**
     * Keys are kept and values are converted with CodeDTO.listOf. The input map must be non-null,
     * since it is iterated directly.
     */
    private static Map<UserRole, List<CodeDTO>> mapToPractitionerRolesCodeDTOMap(Map<UserRole, List<Coding>> practitionerRolesCodingMap) {
        var ret = new HashMap<UserRole, List<CodeDTO>>();
        for (Map.Entry<UserRole, List<Coding>> entry : practitionerRolesCodingMap.entrySet()) {

            ret.put(entry.getKey(), CodeDTO.listOf(entry.getValue()));
        }
        return ret;
    }

    private static Map<UserRole, List<Coding>> mapToPractitionerRolesCodingMap(FollowUpRolesDTO followUpRolesDTO) {
        var ret = new HashMap<UserRole, List<Coding>>();

        for (Map.Entry<UserRole, List<CodeDTO>> entry : followUpRolesDTO.userRoleToPractitionerRoles.entrySet()) {
            // Example: entries R1 -> [c1] and R2 -> [] with flags {R1: true} give an empty map,
            // because R1 is flagged and R2 is empty. Without the flag, R1 would map to its
            // converted [c1].
            if (!isAllPractitionerRolesSelected(followUpRolesDTO, entry.getKey()) && !entry.getValue().isEmpty()) {
                ret.put(entry.getKey(), CodeDTO.mapToCodings(entry.getValue()));
            }
        }
        return ret;
    }

    /**
     * A role that is missing from a non-null flag map yields null, which counts as not
     * all-selected.
     */
    private static Boolean isAllPractitionerRolesSelected(FollowUpRolesDTO followUpRolesDTO, UserRole userRole) {
        return followUpRolesDTO.allPractitionerRolesForUserRoleAreSelected != null && Boolean.TRUE.equals(followUpRolesDTO.allPractitionerRolesForUserRoleAreSelected.get(userRole));
    }


    /**
     * Later list items with the same user role overwrite earlier ones, because entries go into a
     * HashMap keyed by role.
     */
    private static Map<UserRole, List<CodeDTO>> mapToPractitionerRolesCodeDTOMap(List<AllowedFollowUpPractitionerRoles> allowedFollowUpPractitionerRoles) {
        var ret = new HashMap<UserRole, List<CodeDTO>>();
        for (AllowedFollowUpPractitionerRoles testOrMeasurement : allowedFollowUpPractitionerRoles) {
            ret.put(testOrMeasurement.getUserRole(), CodeDTO.listOf(testOrMeasurement.getPractitionerRoles()));
        }
        return ret;
    }

    /**
     * A null role map gives an empty list. Each entry is built into an
     * AllowedFollowUpPractitionerRoles first and kept only under the same filter as the coding
     * map: not flagged all-selected and with a non-empty code list.
     */
    private static List<AllowedFollowUpPractitionerRoles> getAllowedPractitionerRoles(FollowUpRolesDTO followUpRolesDTO) {
        var map = MapUtils.emptyIfNull(followUpRolesDTO.userRoleToPractitionerRoles);
        var ret = new ArrayList<AllowedFollowUpPractitionerRoles>(map.size());
        for (var entry : map.entrySet()) {
            var allowedFollowUpPractitionerRole = new AllowedFollowUpPractitionerRoles();
            allowedFollowUpPractitionerRole.setUserRole(entry.getKey());
            allowedFollowUpPractitionerRole.setPractitionerRoles(CodeDTO.mapToCodings(entry.getValue()));
            if (!isAllPractitionerRolesSelected(followUpRolesDTO, entry.getKey()) && !entry.getValue().isEmpty()) {
                ret.add(allowedFollowUpPractitionerRole);
            }
        }
        return ret;
    }


}
