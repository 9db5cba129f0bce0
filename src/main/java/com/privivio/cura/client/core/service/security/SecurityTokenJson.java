/*
 * An immutable, serializable holder of one security token string. The token is set once in the
 * constructor and read through the only getter.
 */
package com.privivio.cura.client.core.service.security;

import java.io.Serializable;

public class SecurityTokenJson implements Serializable
{
    private final String securityToken;

    public SecurityTokenJson(String securityToken)
    {
        this.securityToken = securityToken;
    }

    public String getSecurityToken()
    {
        return securityToken;
    }

}
