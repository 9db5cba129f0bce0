/*
 * Holds the signing information and the list of link parameters as public fields, with no
 * behaviour.
 */
package com.privivio.cura.client.core.service.configuration.dto;

import com.privivio.cura.services.shared.configuration.featureconfiguration.link.LinkItem;

import java.util.List;

@SuppressWarnings("java:S1440")
public class JWTInfoDTO {
	public LinkItem.SigningInformation signingInformation;
	public List<LinkItem.LinkParameter> data;
}
