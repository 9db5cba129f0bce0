/*
 * A serializable token abstraction that exposes only the expiration date and the raw token string.
 */
package com.privivio.cura.services.api.security;

import java.io.Serializable;
import java.util.Date;

public interface JwtToken extends Serializable {
	Date getExpiration();

	String getTokenString();
}
