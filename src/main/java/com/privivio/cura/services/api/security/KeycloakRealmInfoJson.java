/*
 * Holds the endpoint URLs and realm id of a Keycloak realm. All of them are set once in the
 * constructor and read back through getters; the fields are not final, but nothing in the class
 * reassigns them.
 */
package com.privivio.cura.services.api.security;

import java.util.Objects;

public class KeycloakRealmInfoJson {
	
	private String keycloakUrl;
	private String keycloakAuthUrl;
	private String realmId;
	private String authUrl;
	private String tokenUrl;
	private String logoutUrl;
	private String changePasswordUrl;


	public KeycloakRealmInfoJson(String keycloakUrl, String keycloakAuthUrl, String realmId, String authUrl,
                                 String tokenUrl, String logoutUrl, String changePasswordUrl) {
        // Each argument goes through Objects.requireNonNull with its own name as the message, so a
        // null tokenUrl fails construction with a NullPointerException whose message is tokenUrl.
        // The checks run in parameter order, so only the first null argument is reported.
        this.keycloakUrl = Objects.requireNonNull(keycloakUrl, "keycloakUrl");
		this.keycloakAuthUrl = Objects.requireNonNull(keycloakAuthUrl, "keycloakAuthUrl");
		this.realmId = Objects.requireNonNull(realmId, "realmId");
		this.authUrl = Objects.requireNonNull(authUrl, "authUrl");
		this.tokenUrl = Objects.requireNonNull(tokenUrl, "tokenUrl");
		this.logoutUrl = Objects.requireNonNull(logoutUrl, "logoutUrl");
		this.changePasswordUrl = Objects.requireNonNull(changePasswordUrl, "changePasswordUrl");
	}

	public String getKeycloakUrl() {
		return keycloakUrl;
	}
	public String getKeycloakAuthUrl() {
		return keycloakAuthUrl;
	}
	public String getRealmId() {
		return realmId;
	}
	public String getAuthUrl() {
		return authUrl;
	}
	public String getTokenUrl() {
		return tokenUrl;
	}
	public String getLogoutUrl() {
		return logoutUrl;
	}
	public String getChangePasswordUrl() {
		return changePasswordUrl;
	}
	
}
