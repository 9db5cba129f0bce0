/*
 * Serializable holder of follow-up role settings: allowed user roles, practitioner role codes per
 * user role, and per-role flags marking all practitioner roles as selected.
 */
package com.privivio.cura.client.core.domain.followup.role;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FollowUpRolesDTO implements Serializable {

    public List<UserRole> userRoles;
    public Map<UserRole, Boolean> allPractitionerRolesForUserRoleAreSelected;
    public Map<UserRole, List<CodeDTO>> userRoleToPractitionerRoles;
}
