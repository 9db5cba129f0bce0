/*
 * Contract for turning an authorization request plus a security token into LoginInfo, with a
 * second variant that also receives an earlier IDToken, and for fetching the current practitioner
 * from a token; every method may throw ServiceException.
 */
package com.privivio.cura.client.core.service.security.auth;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.security.IDToken;
import com.privivio.cura.client.core.service.security.LoginInfo;
import com.privivio.cura.client.core.service.security.SecurityTokenJson;
import com.privivio.cura.client.core.service.security.auth.impl.AuthorizationRequest;

public interface Authorizer
{
	LoginInfo authorize(AuthorizationRequest request, SecurityTokenJson token) throws ServiceException;

	LoginInfo authorize(AuthorizationRequest request, SecurityTokenJson token, IDToken lastIdTokenIn) throws ServiceException;
	
	Practitioner getCurrentPractitioner(SecurityTokenJson token) throws ServiceException;
}
