/*
 * Reads and saves the help configuration setting through SettingServiceWrapper. A save reads the
 * stored configuration again and applies the changed contents to it. Only then does it write that
 * object back.
 */
package com.privivio.cura.client.core.domain.helpondemand;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.services.api.configuration.helpondemand.HelpConfiguration;

import javax.inject.Inject;

public class HelpService {

    private final SettingServiceWrapper settingServiceWrapper;

    @Inject
    public HelpService(SettingServiceWrapper settingServiceWrapper){
        this.settingServiceWrapper = settingServiceWrapper;
    }

    public HelpConfiguration getHelpConfiguration() throws ServiceException {
        return settingServiceWrapper.getSetting(SettingItem.HELP_CONFIGURATION, HelpConfiguration.class, null);
    }

    public HelpConfiguration saveHelpContents(HelpConfiguration changedContents) throws ServiceException {
        // The stored setting, not changedContents, is the base that updateHelpConfiguration
        // applies the changes to before saving.
        HelpConfiguration setting = settingServiceWrapper.getSetting(SettingItem.HELP_CONFIGURATION, HelpConfiguration.class, null);

        setting.updateHelpConfiguration(changedContents);
        settingServiceWrapper.saveSetting(SettingItem.HELP_CONFIGURATION, setting);

        // Returns the object that was saved, which may hold more entries than the argument.
        return setting;
    }
}
