/*
 * ServiceException subtype for authentication failures that hands its message and cause unchanged
 * to ServiceException.
 */
package com.privivio.cura.client.core.service.security.auth;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

public class AuthenticationException extends ServiceException
{
	public AuthenticationException(String message, Exception cause)
	{
		super(message, cause);
	}
}
