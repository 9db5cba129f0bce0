/*
 * Copies the service interval, lifespan and expiration action from a depot configuration into a
 * ServiceSettingDTO.
 */
package com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto;

import com.privivio.cura.services.api.resources.wrapper.common.DepotAidConfiguration;

public class ServiceSettingDTOMapper {

	public static ServiceSettingDTO map(DepotAidConfiguration depotAidConfiguration) {
		ServiceSettingDTO settingDTO = new ServiceSettingDTO();
		// A null configuration yields a DTO with all fields left null instead of failing.
		if (depotAidConfiguration != null) {
			settingDTO.serviceInterval = depotAidConfiguration.getServiceIntervalMonths();
			settingDTO.aidKindLifeSpan = depotAidConfiguration.getLifespanMonths();
			settingDTO.lifespanExpirationAction = depotAidConfiguration.getLifespanExpirationAction();
		}
		return settingDTO;
	}
}
