/*
 * Exposes system-level setting values to shared shielding code. It turns the key into a
 * SettingItem by its setting name, then reads that item's system value through the injected
 * setting service wrapper.
 */
package com.privivio.cura.client.core.shielding.provider;

import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.services.shared.shielding.providers.SystemSettingProvider;

import javax.inject.Inject;

public class SystemSettingProviderImpl implements SystemSettingProvider {
    private final SettingServiceWrapper settingServiceWrapper;

    @Inject
    public SystemSettingProviderImpl(SettingServiceWrapper settingServiceWrapper) {
        this.settingServiceWrapper = settingServiceWrapper;
    }

    @Override
    public String getSystemValue(String key) throws Exception {
        return settingServiceWrapper.getSettingForSystem(SettingItem.getBySettingName(key));
    }
}
