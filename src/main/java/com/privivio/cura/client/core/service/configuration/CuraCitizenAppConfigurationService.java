/*
 * Reads the citizen app's system configuration and its local area events from
 * SettingServiceWrapper. Each is stored under its own SettingItem, with an empty object or an
 * empty array passed as the default.
 */
package com.privivio.cura.client.core.service.configuration;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.services.api.configuration.curacitizenapp.CuraCitizenAppConfiguration;
import com.privivio.cura.services.api.configuration.curacitizenapp.LocalAreaEvent;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CuraCitizenAppConfigurationService {

  SettingServiceWrapper settingService;

  @Inject
  public CuraCitizenAppConfigurationService(SettingServiceWrapper settingService) {
    this.settingService = settingService;
  }

  public CuraCitizenAppConfiguration getSystemConfiguration() throws ServiceException {
    return settingService.getSetting(SettingItem.CURA_CITIZEN_APP_CONFIGURATION, CuraCitizenAppConfiguration.class, new CuraCitizenAppConfiguration());
  }

  public List<LocalAreaEvent> getLocalAreaEvents() throws ServiceException {
    // The array from the setting is collected into a List. When getSetting returns the empty
    // default array, the result is an empty list.
    return Arrays.stream(settingService.getSetting(SettingItem.CURA_CITIZEN_APP_LOCAL_AREA_EVENTS, LocalAreaEvent[].class, new LocalAreaEvent[0]))
        .collect(Collectors.toList());
  }
}
