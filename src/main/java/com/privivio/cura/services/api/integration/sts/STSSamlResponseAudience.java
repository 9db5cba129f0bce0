/*
 * Lists the two audiences an STS SAML response can target.
 */
package com.privivio.cura.services.api.integration.sts;

public enum STSSamlResponseAudience {
	SUNDHEDSJOURNAL, FMK_ONLINE
}
