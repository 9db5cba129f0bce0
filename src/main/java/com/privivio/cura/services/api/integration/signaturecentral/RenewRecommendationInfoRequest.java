/*
 * Carries the username whose renewal recommendation is requested; the field is public as well as
 * exposed by a getter.
 */
package com.privivio.cura.services.api.integration.signaturecentral;

public class RenewRecommendationInfoRequest {

	public String username;

	public RenewRecommendationInfoRequest(final String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

}
