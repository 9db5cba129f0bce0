/*
 * Refresh token type that reuses JwtTokenImpl for storage and lazy expiration parsing, adding no
 * behavior.
 */
package com.privivio.cura.services.api.security;

import com.privivio.cura.services.api.security.impl.JwtTokenImpl;

public class RefreshToken extends JwtTokenImpl implements JwtToken {

    public RefreshToken(String tokenString) {
        super(tokenString);
    }

}
