/*
 * Contract for reading, writing and deleting settings by SettingItem, implemented by
 * SettingServiceOnline and SettingServiceOffline. SettingServiceWrapper calls only through this
 * type, so either implementation can serve a call. Reads return null when no value exists.
 */
package com.privivio.cura.client.core.service.setting;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.configuration.ConfigurationEntryJSON;

public interface SettingServiceProvider {

	/**
	 * In SettingServiceOnline, resolves practitioner, then organization, then system scope.
	 */
	String getMostRelevantSetting(SettingItem settingItem) throws ServiceException;

	String getSettingForSystem(SettingItem settingItem) throws ServiceException;

	String getSettingForInternal(SettingItem settingItem) throws ServiceException;

	ConfigurationEntryJSON getSettingForSystemAsJson(SettingItem settingItem) throws ServiceException;

	void setGlobalConfigurationObject(SettingItem settingItem, String json) throws ServiceException;

	void setPractitionerConfigurationObject(SettingItem settingItem, String json) throws ServiceException;

	void setOrganizationConfigurationObject(SettingItem settingItem, String json) throws ServiceException;

	String getSettingForPractitioner(SettingItem settingItem) throws ServiceException;

	/**
	 * Removes the current practitioner's entry for the item.
	 */
	void deleteSettingForPractitioner(SettingItem key) throws ServiceException;

	String getSettingForOrganization(SettingItem settingItem) throws ServiceException;

}
