/*
 * Lists the recognised roles, each with a security role id used for lookup, a notation string and
 * a priority. When several roles match, the lower priority number ranks higher. EMPTY stands for
 * no matching role. NSPUserRoleMapper relies on findNSPUserRoleBySecurityRoleId and the priorities
 * to pick a single role.
 */
package com.privivio.cura.services.api.integration.documentsharing;

import org.apache.commons.lang3.StringUtils;

public enum NSPUserRole {
    NSP_SUND_ASSIST_R2("NspSundAssistR2", "urn:dk:healthcare:national-federation-role:code:41002:value:SundAssistR2", 0),
    NSP_SUND_ASSIST_R1("NspSundAssistR1", "urn:dk:healthcare:national-federation-role:code:41001:value:SundAssistR1", 1),
    EMPTY("N/A", "N/A", 2);

    private String securityRoleId;
    private String notation;
    private int priority;

    NSPUserRole(String securityRoleId, String notation, int priority) {
        this.securityRoleId = securityRoleId;
        this.notation = notation;
        this.priority = priority;
    }

    /**
     * Lookup {@link NSPUserRole} by security role id
     *
     * @param securityRoleId
     * @return null if no match {@link NSPUserRole} otherwise
     */
    public static NSPUserRole findNSPUserRoleBySecurityRoleId(String securityRoleId) {
        if (securityRoleId == null)
            return null;

        for (NSPUserRole nspUserRole : NSPUserRole.values()) {
            // Matches ignoring case and walks the constants in declaration order, so the input
            // "n/a" returns EMPTY rather than null.
            if (StringUtils.equalsIgnoreCase(securityRoleId, nspUserRole.getSecurityRoleId()))
                return nspUserRole;
        }

        return null;
    }

    public String getSecurityRoleId() {
        return securityRoleId;
    }

    public String getNotation() {
        return notation;
    }

    public int getPriority() {
        return priority;
    }
}
