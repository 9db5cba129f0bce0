package com.privivio.cura.services.api.security;

import com.privivio.cura.services.api.security.impl.JwtTokenImpl;

/**
 * A JWT token that is intended to be used as security token. The header is used to define such a token.
 */
public class AccessToken extends JwtTokenImpl implements JwtToken {
	public static final String HEADER = "Authorization";
	/**
	 * PREFIX keeps its trailing space, so PREFIX followed by the token string forms the HEADER
	 * value.
	 */
	public static final String PREFIX = "Bearer ";
	
	public AccessToken(String tokenString) {
		super(tokenString);
	}
}
