/*
 * A serializable wrapper around one token string, fixed at construction.
 */
package com.privivio.cura.client.core.service.security;

import java.io.Serializable;

public class IDToken implements Serializable {

    private final String token;

    public IDToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
