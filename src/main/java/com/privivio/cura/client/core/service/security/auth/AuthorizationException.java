/*
 * ServiceException subtype for authorization failures, forwarding its message and cause unchanged
 * to ServiceException.
 */
package com.privivio.cura.client.core.service.security.auth;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

public class AuthorizationException extends ServiceException
{
	public AuthorizationException(String message, Exception cause)
	{
		super(message, cause);
	}
}
