/*
 * Immutable request body pairing a security token with a tenant identifier for verification; both
 * are set once in the constructor and never null-checked.
 */
package com.privivio.cura.services.api.security;

import java.io.Serializable;

public class VerifyRequestJson implements Serializable {

    private final String securityToken;
    private final String tenantIdentifier;

    public VerifyRequestJson(String securityToken, String tenantIdentifier) {
        this.securityToken = securityToken;
        this.tenantIdentifier = tenantIdentifier;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getTenantIdentifier() {
        return tenantIdentifier;
    }

}
