/*
 * A deprecated, immutable, serializable login request that names an organization, a user role and
 * an API version.
 */
package com.privivio.cura.services.api.security;

import com.privivio.cura.services.api.util.ApiVersion;

import java.io.Serializable;

@Deprecated
public class LoginRequestJson implements Serializable {

	private final String organization;
	private final String userRole;
	private final String apiVersion;
	
	/**
	 * Takes the API version from ApiVersion.getVersion() when the caller does not supply one.
	 */
	public LoginRequestJson(String organization, String userRole) {
		this(organization, userRole, ApiVersion.getVersion());
	}
	
	public LoginRequestJson(String organization, String userRole, String apiVersion) {
		this.organization = organization;
		this.userRole = userRole;
		this.apiVersion = apiVersion;
	}

	public String getOrganization() {
		return organization;
	}

	/**
	 * Returns the userRole field under the name getPractitionerRole, so anything reading
	 * properties through getters sees practitionerRole rather than userRole.
	 */
	public String getPractitionerRole() {
		return userRole;
	}
	
	public String getApiVersion() {
		return apiVersion;
	}
	
}
