/*
 * An immutable, serializable authorization result that pairs a session token with the user role
 * and a token id.
 */
package com.privivio.cura.services.api.security;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public class AuthorizationResponse implements Serializable {
	private final SessionToken sessionToken;
	private final String userRole;
	private final String tokenId;

	@JsonCreator
	public AuthorizationResponse(SessionToken sessionToken, String userRole, String tokenId) {
		this.sessionToken = sessionToken;
		this.userRole = userRole;
		this.tokenId = tokenId;
	}

	public String getUserRole() {
		return userRole;
	}

	public SessionToken getSessionToken() { return sessionToken; }
	public String getTokenId() { return tokenId; }

}
