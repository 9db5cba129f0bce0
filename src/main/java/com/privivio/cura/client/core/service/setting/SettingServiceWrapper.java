/*
 * Singleton facade that forwards each settings call to the online or the offline service, chosen
 * on every call by forceOnline. It adds typed helpers that convert values to and from JSON through
 * JacksonParser, and an integer reader that falls back to a default. getSetting also times each
 * system-setting fetch and logs the timing.
 */
package com.privivio.cura.client.core.service.setting;

import com.google.gson.JsonSyntaxException;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfData;
import com.privivio.cura.client.core.logging.perf.PerfMeasurements;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.configuration.ConfigurationEntryJSON;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class SettingServiceWrapper {

	private static final Logger LOGGER = LoggerFactory.getLogger(SettingServiceWrapper.class);

	private final SettingServiceOnline settingServiceOnline;
    private final SettingServiceOffline settingServiceOffline;
    /**
     * False unless changed, so calls go to the offline service. It is read on every call, so
     * changing it affects the next call immediately.
     */
    protected boolean forceOnline = false;

    @Inject
    public SettingServiceWrapper(SettingServiceOnline settingServiceOnline, SettingServiceOffline settingServiceOffline) {
        this.settingServiceOnline = settingServiceOnline;
        this.settingServiceOffline = settingServiceOffline;
    }

    private SettingServiceProvider getService() {
        if (forceOnline) {
            return settingServiceOnline;
        }
        return settingServiceOffline;
    }

    public String getMostRelevantSetting(SettingItem settingItem) throws ServiceException {
        return getService().getMostRelevantSetting(settingItem);
    }

    public String getSettingForSystem(SettingItem settingItem) throws ServiceException {
        return getService().getSettingForSystem(settingItem);
    }

    public String getSettingForInternal(SettingItem settingItem) throws ServiceException {
		return getService().getSettingForInternal(settingItem);
	}

	public ConfigurationEntryJSON getSettingAsJson(SettingItem settingItem) throws ServiceException {
		return getService().getSettingForSystemAsJson(settingItem);
	}

	public void setGlobalConfigurationObject(SettingItem settingItem, String json) throws ServiceException {
		getService().setGlobalConfigurationObject(settingItem, json);
	}

	public void setPractitionerConfigurationObject(SettingItem settingItem, String json) throws ServiceException {
		getService().setPractitionerConfigurationObject(settingItem, json);
	}

	/**
	 * Serializes the object to JSON, then stores it exactly like
	 * setPractitionerConfigurationObject.
	 */
	public void setPractitionerConfigurationWithCustomObject(SettingItem settingItem, Object configurationObject) throws ServiceException {
		String json = JacksonParser.toJson(configurationObject);
		getService().setPractitionerConfigurationObject(settingItem, json);
	}

	public void setOrganizationConfigurationObject(SettingItem settingItem, String json) throws ServiceException {
		getService().setOrganizationConfigurationObject(settingItem, json);
	}

	public String getSettingForPractitioner(SettingItem settingItem) throws ServiceException {
		return getService().getSettingForPractitioner(settingItem);
	}

	public void deleteSettingForPractitioner(SettingItem key) throws ServiceException {
		getService().deleteSettingForPractitioner(key);
	}

	/**
	 * Reads the practitioner value as a string, then deserializes it into clazz.
	 */
	public <T> T getSettingForPractitioner(SettingItem settingItem, Class<T> clazz) throws ServiceException {
		String json = getSettingForPractitioner(settingItem);
		return JacksonParser.fromJson(json, clazz);
	}

	public String getSettingForOrganization(SettingItem settingItem) throws ServiceException {
		return getService().getSettingForOrganization(settingItem);
	}
	
	/**
	 * Returns the default for a null or empty value. For example, "42" returns 42, while "abc"
	 * logs a warning and returns defaultValue.
	 */
	public int getIntegerSettingForSystem(SettingItem settingItem, int defaultValue) throws ServiceException {
	    String systemValue = getSettingForSystem(settingItem);
	    if (systemValue != null && !systemValue.isEmpty()) {
	        try {
				defaultValue = Integer.parseInt(systemValue);	
			}
	        catch (NumberFormatException e) {
				LOGGER.warn("Could not parse integer setting value : " + systemValue + ", for key : " + settingItem.getSettingName() + ". Using default.", e);
			}
	    }
        return defaultValue;
    }

    /**
     * Returns defaultValue when the system value is blank or deserializes to null. The finally
     * block ends the measurement, tags it with the setting name and logs it, even when the lookup
     * throws.
     */
    public <T> T getSetting(SettingItem settingItem, Class<T> clazz, T defaultValue) throws ServiceException {
        PerfToken perfToken = PerfMeasurements.beginMeasurement(CommonPerfKey.FETCH_SYSTEM_SETTING, null, null);
        try {
            String settingString = this.getSettingForSystem(settingItem);
            if (StringUtils.isNotBlank(settingString)) {
                try {
                    T value = JacksonParser.fromJson(settingString, clazz);
                    if (value != null) {
                        return value;
                    }
                } catch (JsonSyntaxException e) {
                    LOGGER.warn("Could not parse setting value : " + settingString + ", for item : " + settingItem.getSettingName() + ". Returning the default value instead.", e);
                    return defaultValue;
                }
            }
            return defaultValue;
        } finally {
            PerfData perfData = PerfMeasurements.endMeasurement(perfToken);
            perfData.addMeasurement("settingName", settingItem.getSettingName());
            LOGGER.info(perfData.getLogText());
        }
    }

    /**
     * Always writes at system scope, through the online or offline service that forceOnline
     * selects.
     */
    public void saveSetting(SettingItem settingItem, Object newConfiguration) throws ServiceException {
        this.setGlobalConfigurationObject(settingItem, JacksonParser.toJson(newConfiguration));
    }
}
