/*
 * Immutable carrier for a login result (security token, token id, user role and tenant id), all
 * fixed at construction, plus helpers that build an HTTP Authorization header from the token.
 */
package com.privivio.cura.services.api.security;

import com.privivio.cura.services.api.valuesets.UserRole;

import java.io.Serializable;

@Deprecated
public class LoginResponseJson implements Serializable {

    private final String securityToken;
    private final UserRole userRole;
    private final String tokenId;
    private final String tenantId;

    /**
     * Arguments arrive as token, tokenId, role, tenant, which differs from the field order, so
     * tokenId must be passed second.
     */
    public LoginResponseJson(String securityToken, String tokenId, UserRole userRole, String tenantId) {
        this.securityToken = securityToken;
        this.userRole = userRole;
        this.tokenId = tokenId;
        this.tenantId = tenantId;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public UserRole getUserRole() {
        return userRole;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public static String getHeader() {
        return "Authorization";
    }

    /**
     * Prepends the Bearer scheme, so a token "abc" yields "Bearer abc".
     */
    public String getHeaderValue() {
        return "Bearer " + securityToken;
    }

}
