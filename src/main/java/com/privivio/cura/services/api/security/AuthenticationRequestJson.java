/*
 * A deprecated, immutable, serializable request body that carries a practitioner's credentials and
 * the API version the client speaks.
 */
package com.privivio.cura.services.api.security;

import com.privivio.cura.services.api.util.ApiVersion;

import java.io.Serializable;

@Deprecated
public class AuthenticationRequestJson implements Serializable {
	
	private final String practitioner;
	private final String password;
	private final String apiVersion;
	
	/**
	 * Takes the API version from ApiVersion.getVersion(), so a caller sending the current client
	 * version does not have to pass it.
	 */
	public AuthenticationRequestJson(String practitioner, String password) {
		this(practitioner, password, ApiVersion.getVersion());
	}
	
	public AuthenticationRequestJson(String practitioner, String password, String apiVersion) {
		this.practitioner = practitioner;
		this.password = password;
		this.apiVersion = apiVersion;
	}

	public String getPractitioner() {
		return practitioner;
	}

	public String getPassword() {
		return password;
	}
	
	public String getApiVersion() {
		return apiVersion;
	}
	
}
