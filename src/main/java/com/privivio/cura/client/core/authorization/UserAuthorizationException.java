/*
 * Signals a failed authorization check; UserAuthorizer throws it when a permission or functional
 * profile is not granted.
 */
package com.privivio.cura.client.core.authorization;

import com.privivio.cura.client.core.service.exceptions.ServiceSecurityException;

/**
 * Exception to indicate failure to authorize.
 */
public class UserAuthorizationException extends ServiceSecurityException {
	
	public UserAuthorizationException(String message) {
		super(message);
	}

}
