/*
 * Loads the feature configuration JSON from the FEATURE_CONFIGURATION system setting and parses it
 * with a new FeatureConfigurationJsonParser. When the setting is absent, an empty configuration is
 * returned instead.
 */
package com.privivio.cura.client.core.service.stubs.featureconfiguration;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfigurationJsonParser;

import java.util.HashMap;

import javax.inject.Inject;

public class FeatureConfigurationReader {

	private final SettingServiceWrapper settingServiceWrapper;

	@Inject
	public FeatureConfigurationReader(SettingServiceWrapper settingServiceWrapper) {
		this.settingServiceWrapper = settingServiceWrapper;
	}

	public FeatureConfiguration readFeatureConfiguration() throws ServiceException {

		String featureConfigurationSetting = settingServiceWrapper.getSettingForSystem(SettingItem.FEATURE_CONFIGURATION);
		// Only null triggers the fallback, so an empty string still goes to the parser. A
		// ServiceException from the setting lookup propagates to the caller.
		if (featureConfigurationSetting != null) {
			return new FeatureConfigurationJsonParser().parseFeatureConfiguration(featureConfigurationSetting);
		}
		// No feature configuration is set; fall back to an empty one
		return new FeatureConfiguration(new HashMap<>());
	}
}
