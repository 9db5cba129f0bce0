/*
 * A deprecated, immutable response that holds the security token, practitioner, login
 * organizations and tenant, plus helpers that build the HTTP authorization header from the token.
 */
package com.privivio.cura.services.api.security;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class AuthenticationResponseJson implements Serializable {
	private final String securityToken;
	
	private final String practitioner;
	private final List<String> practitionerLoginOrganizations;
	private final String tenantId;

	public AuthenticationResponseJson(String securityToken,
									  String practitioner, List<String> practitionerLoginOrganizations, String tenantId) {
		this.securityToken = securityToken;
		this.practitioner = practitioner;
		this.practitionerLoginOrganizations = practitionerLoginOrganizations;
		this.tenantId = tenantId;
	}

	public String getSecurityToken() {
		return securityToken;
	}

	/**
	 * Static, so the header name is available without a response instance; it matches
	 * AccessToken.HEADER.
	 */
	public static String getHeader() {
		return "Authorization";
	}

	/**
	 * Prefixes the token with the bearer scheme: a token abc gives Bearer abc. A null token gives
	 * the text Bearer null through string concatenation.
	 */
	public String getHeaderValue() {
		return "Bearer " + securityToken;
	}

	public String getTenantId() {
		return tenantId;
	}

	public String getPractitioner() {
		return practitioner;
	}
	
	public List<String> getPractitionerLoginOrganizations() {
		return practitionerLoginOrganizations;
	}
}
