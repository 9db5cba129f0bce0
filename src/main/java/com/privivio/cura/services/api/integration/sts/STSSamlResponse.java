/*
 * Mutable holder for one encoded SAML response string, with a plain getter and setter.
 */
package com.privivio.cura.services.api.integration.sts;

public class STSSamlResponse {
	private String encodedSamlRespose;

	public String getEncodedSamlRespose() {
		return encodedSamlRespose;
	}

	public void setEncodedSamlRespose(String encodedSamlRespose) {
		this.encodedSamlRespose = encodedSamlRespose;
	}
}
