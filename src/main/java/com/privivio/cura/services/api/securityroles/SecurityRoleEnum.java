/*
 * Static lookups over SecurityRole values gathered by ValueSetEnumUtil: one returns every role,
 * the other resolves a single role from its id.
 */
package com.privivio.cura.services.api.securityroles;

import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.Collection;

public class SecurityRoleEnum {
    public static Collection<SecurityRole> getAllRoles() {
        return ValueSetEnumUtil.getAllValues(SecurityRole.class);
    }

    /**
     * Delegates to enumForCodeOrNull with the SecurityRole type, so the match follows that
     * utility's code rules.
     */
    public static SecurityRole valueOfId(String securityRoleId) {
        return ValueSetEnumUtil.enumForCodeOrNull(SecurityRole.class, securityRoleId);
    }

}
