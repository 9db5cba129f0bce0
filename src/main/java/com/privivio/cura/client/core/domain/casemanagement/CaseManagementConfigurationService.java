/*
 * Exposes the case management configuration stored under CASE_MANAGEMENT_CONFIGURATION. It is read
 * through the settings wrapper with an empty CaseManagementConfiguration passed as the default
 * argument.
 */
package com.privivio.cura.client.core.domain.casemanagement;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.services.api.configuration.casemanagement.CaseManagementConfiguration;

import javax.inject.Inject;

public class CaseManagementConfigurationService {

    /**
     * Package-visible and not final, so code in this package can replace it after construction.
     */
    SettingServiceWrapper settingService;

    @Inject
    public CaseManagementConfigurationService(SettingServiceWrapper settingService) {
        this.settingService = settingService;
    }

    /**
     * Each call reads the setting again, since nothing is cached in this class.
     */
    public CaseManagementConfiguration getCaseManagementConfiguration() throws ServiceException {
        return settingService
          .getSetting(SettingItem.CASE_MANAGEMENT_CONFIGURATION, CaseManagementConfiguration.class,
            new CaseManagementConfiguration());
    }

}
