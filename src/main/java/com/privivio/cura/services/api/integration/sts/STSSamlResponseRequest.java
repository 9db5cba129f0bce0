/*
 * Holds the parameters of an STS SAML response request, which are the target audience and the user
 * info. Both start null and are set only through setters.
 */
package com.privivio.cura.services.api.integration.sts;

import com.privivio.cura.services.api.sosi.CuraUserInfo;

public class STSSamlResponseRequest {

	private STSSamlResponseAudience audience;
	private CuraUserInfo curaUserInfo;

	public CuraUserInfo getCuraUserInfo() {
		return curaUserInfo;
	}

	public void setCuraUserInfo(CuraUserInfo curaUserInfo) {
		this.curaUserInfo = curaUserInfo;
	}

	public STSSamlResponseAudience getAudience() {
		return audience;
	}

	public void setAudience(STSSamlResponseAudience audience) {
		this.audience = audience;
	}
}
