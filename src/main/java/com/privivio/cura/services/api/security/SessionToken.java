/*
 * Session token that Jackson can build from a single JSON string through the JsonCreator
 * constructor, with constants naming the header and the Bearer prefix.
 */
package com.privivio.cura.services.api.security;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.services.api.security.impl.JwtTokenImpl;

import java.io.Serializable;

public class SessionToken extends JwtTokenImpl implements JwtToken, Serializable {

    public static final String HEADER = "CuraSessionToken";
    public static final String PREFIX = "Bearer ";

    @JsonCreator
    public SessionToken(String tokenString) {
        super(tokenString);
    }
}
