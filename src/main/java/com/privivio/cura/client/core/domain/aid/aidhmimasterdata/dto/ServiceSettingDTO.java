package com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto;

import java.io.Serializable;

/**
 * Service and lifespan settings for an aid kind, all counted in months.
 */
public class ServiceSettingDTO implements Serializable {

	/**
	 * Months between services; null when no configuration exists.
	 */
	public Integer serviceInterval;
	public Integer aidKindLifeSpan; // The estimate length of time that an aid kind can be expected to last.
	public String lifespanExpirationAction;
}
