/*
 * Wraps a non-null raw JWT string and derives its expiration on first request through
 * JwtTokenParserUtil, caching the result for later calls.
 */
package com.privivio.cura.services.api.security.impl;

import com.privivio.cura.services.api.security.JwtToken;
import com.privivio.cura.services.api.security.JwtTokenParserUtil;

import java.util.Date;
import java.util.Objects;

public class JwtTokenImpl implements JwtToken {

    private final String tokenString;
    /**
     * Lazily filled cache: null means it has not been parsed yet. Because it is transient, it is
     * excluded from Java serialization.
     */
    private transient Date expiration;

    public JwtTokenImpl(String tokenString) {
        this.tokenString = Objects.requireNonNull(tokenString, "tokenString must not be null");
    }

    @Override
    public String getTokenString() {
        return tokenString;
    }

    @Override
    public synchronized Date getExpiration() {
        if (expiration == null) {
            expiration = JwtTokenParserUtil.getExpiration(tokenString);
        }
        return expiration;
    }

}
