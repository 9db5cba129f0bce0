/*
 * An immutable record of one login: the security and ID tokens, the user's role, the full name,
 * the unit code and name, the practitioner id and the role code.
 */
package com.privivio.cura.client.core.service.security;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private final SecurityTokenJson securityToken;
    private final IDToken idToken;
    private final String userRole;

    private final String fullName;
    private final String unitCode;
    private final String unitName;
    private final String practitionerId;
    private final String practitionerRoleCode;

    /**
     * The role argument is stored as userRole.
     */
    public LoginInfo(SecurityTokenJson securityToken, IDToken idToken, String role, String fullName, String unitCode, String unitName, String practitionerId, String practitionerRoleCode) {
        this.securityToken = securityToken;
        this.idToken = idToken;
        this.userRole = role;
        this.fullName = fullName;
        this.unitCode = unitCode;
        this.unitName = unitName;
        this.practitionerId = practitionerId;
        this.practitionerRoleCode = practitionerRoleCode;
    }

    /**
     * Returns null instead of throwing when no ID token was given.
     */
    public String getTokenId() {
        return idToken != null ? idToken.getToken() : null;
    }

    /**
     * Also returns null when no security token was given.
     */
    public String getSecurityToken() {
        return securityToken != null ? securityToken.getSecurityToken() : null;
    }

    public IDToken getIdToken() {
        return idToken;
    }

    public String getFullName() {
        return fullName;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getPractitionerId() {
        return practitionerId;
    }

    public String getPractitionerRoleCode() {
        return practitionerRoleCode;
    }

    public String getUserRole() {
        return userRole;
    }

    @Override
    public String toString() {
        // Only the practitioner id goes into the string, so tokens and names are not included.
        return "LoginInfo(practitionerId:" + practitionerId + ")";
    }
}
