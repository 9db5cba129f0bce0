/*
 * Reads and writes configuration settings on a remote server over HTTP, at system, internal,
 * practitioner, organization or citizen scope. Every read builds a query URL from the server base
 * returned by ConfigurationService, the CONFIGURATION_URL path, a key and a SystemSettingType,
 * then goes through executeGet. Every write builds a ConfigurationEntryJSON and posts it through
 * syncConfigurationEntryJSONToServer. Practitioner and organization ids are taken from UserContext
 * at call time, so those calls need a logged-in practitioner and login organization. HTTP and URL
 * failures reach callers as ServiceException.
 */
package com.privivio.cura.client.core.service.setting;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.database.ConfigurationDBResource;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.fhir.model.timestamp.UserType;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.configuration.CitizenSettings;
import com.privivio.cura.services.api.configuration.CitizenSettingsTimestamp;
import com.privivio.cura.services.api.configuration.ConfigurationEntryJSON;
import com.privivio.cura.services.api.configuration.SystemConfigurationJSON;
import com.privivio.cura.services.api.configuration.SystemSettingType;
import com.privivio.cura.services.api.configuration.SystemSettingVariance;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SettingServiceOnline implements SettingServiceProvider {
    private final ConfigurationService configurationService;
    private final HttpClient          httpClient;
    private final UserContext         userContext;
    /**
     * Passed with every GET, POST and DELETE this class sends.
     */
    private final DefaultSecurityInterceptor defaultSecurityInterceptor;

    /**
     * Base path placed after the server base; each request adds its own sub-path such as
     * /settingbykey or /create.
     */
    public static final String CONFIGURATION_URL = "/fhir-server/configuration";
    public static final String READ_CONFIGURATION_GROUP_URL = "/fhir-server/configuration/settingsbygroup";

    @Inject
    public SettingServiceOnline(ConfigurationService configurationService,
                                HttpClient httpClient,
                                UserContext userContext,
                                DefaultSecurityInterceptor defaultSecurityInterceptor) {
        this.configurationService = configurationService;
        this.httpClient = httpClient;
        this.userContext = userContext;
        this.defaultSecurityInterceptor = defaultSecurityInterceptor;
    }

    

    /**
     * Resolves from most to least specific: practitioner, then login organization, then system,
     * and returns the first non-null value. For example, if the practitioner has no entry and the
     * organization holds "15", it returns "15" and never queries system scope. An empty string
     * counts as found, because only null falls through. Each level is a separate server request,
     * so one call can cost up to three round trips.
     */
    @Override
    public String getMostRelevantSetting(SettingItem settingItem) throws ServiceException {
        String value = null;
        if ((value = getSettingForPractitioner(settingItem)) != null) {
            return value;
        }
        if ((value = getSettingForOrganization(settingItem)) != null) {
            return value;
        }
        return getSettingForSystem(settingItem);
    }

    /**
     * Turns a locally stored row into a server entry, choosing the scope from which ids are set.
     * With neither id it is a SYSTEM entry with CUSTOMER variance and no type value. With an
     * organization id it is ORGANIZATION, even when a practitioner id is also present. Otherwise
     * it is a USER entry keyed by the practitioner id. The last argument is always 1.
     */
    public void syncConfigurationObject(ConfigurationDBResource configurationResource) throws ServiceException {

        String key = configurationResource.getSettingName();
        String practitionerId = configurationResource.getPractitioner();
        String organizationId = configurationResource.getOrganization();
        String value = configurationResource.getValue();
        ConfigurationEntryJSON configurationEntryJSON;
        if (practitionerId == null && organizationId == null) {
            configurationEntryJSON = ConfigurationEntryJSON.newInstance(key, value, SystemSettingType.SYSTEM, SystemSettingVariance.CUSTOMER, null, null,
                                                                        Integer.valueOf(1));
        }
        else if (organizationId != null) {
            configurationEntryJSON = ConfigurationEntryJSON.newInstance(key, value, SystemSettingType.ORGANIZATION, SystemSettingVariance.ENVIRONMENT, organizationId,
                                                                        null, Integer.valueOf(1));
        }
        else {
            configurationEntryJSON = ConfigurationEntryJSON.newInstance(key, value, SystemSettingType.USER, SystemSettingVariance.ENVIRONMENT, practitionerId, null,
                                                                        Integer.valueOf(1));
        }
        syncConfigurationEntryJSONToServer(configurationEntryJSON);
    }

	/**
	 * Posts the entry to <server base>/fhir-server/configuration/create and ignores the response
	 * body. An HTTP error is translated by ServiceExceptionTranslater, while a malformed URL
	 * becomes a ServiceException whose message includes the URL.
	 */
	private void syncConfigurationEntryJSONToServer(ConfigurationEntryJSON configurationEntryJSON) throws ServiceException {
		URL setConfigurationUrl;
        String url = configurationService.getServerBase() + CONFIGURATION_URL + "/create";
        try {
            setConfigurationUrl = new URL(url);
            httpClient.httpPost(setConfigurationUrl, configurationEntryJSON, defaultSecurityInterceptor, null);
        } catch (HttpErrorException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
        catch (MalformedURLException e) {
            throw new ServiceException("URL "+url+" is not correct ", e);
        }
	}
    
    /**
     * Unwraps the value string of the system-scope entry and returns null when the server returns
     * no entry.
     */
    @Override
    public String getSettingForSystem(SettingItem settingItem) throws ServiceException {
    	ConfigurationEntryJSON configurationEntryJSON = getSettingForSystemAsJson(settingItem);
		if (configurationEntryJSON != null) {
    		return configurationEntryJSON.getValue();
    	}
    	return null;
    }
    
    /**
     * Same unwrapping as getSettingForSystem, but for the INTERNAL scope.
     */
    @Override
	public String getSettingForInternal(SettingItem settingItem) throws ServiceException {
		ConfigurationEntryJSON configurationEntryJSON = getSettingForInternalAsJson(settingItem.getSettingName());
    	if(configurationEntryJSON != null){
    		return configurationEntryJSON.getValue();
    	}
    	return null;
	}
    
    /**
     * System scope has no type value, so the URL carries no typeValue parameter.
     */
    @Override
    public ConfigurationEntryJSON getSettingForSystemAsJson(SettingItem settingItem) throws ServiceException {
    	return getSetting(settingItem.getSettingName(), SystemSettingType.SYSTEM, null);
    }
    
    public ConfigurationEntryJSON getSettingForInternalAsJson(String settingItemKey) throws ServiceException {
    	return getSetting(settingItemKey, SystemSettingType.INTERNAL, null);
    }
    
    /**
     * The server response is deserialized straight into clazz instead of into a
     * ConfigurationEntryJSON. This overload is not part of SettingServiceProvider.
     */
    public <T> T getSettingForSystem(SettingItem settingItem, Class<T> clazz) throws ServiceException {
    	return getTypedSetting(settingItem.getSettingName(), SystemSettingType.SYSTEM, clazz);
    }
    
    public ConfigurationEntryJSON getSettingForPractitionerAsJson(String key) throws ServiceException {
    	// The id part of the current practitioner reference becomes typeValue, giving
    	// <base>/fhir-server/configuration/settingbykey?key=<key>&type=<USER
    	// type>&typeValue=<practitioner id>.
    	return getSetting(key, SystemSettingType.USER, userContext.getPractitionerReference().getId().getIdPart());
    }
    
    /**
     * Same query as getSettingForPractitionerAsJson but against the /settingbykeynocaching
     * endpoint.
     */
    public ConfigurationEntryJSON getSettingForPractitionerAsJsonWithoutCaching(String key) throws ServiceException {
    	return getSettingWithoutCaching(key, SystemSettingType.USER, userContext.getPractitionerReference().getId().getIdPart());
    }
    
    /**
     * The type value is the id part of the current login organization.
     */
    public ConfigurationEntryJSON getSettingForOrganizationAsJson(String key) throws ServiceException {
    	return getSetting(key, SystemSettingType.ORGANIZATION, userContext.getLoginOrganization().getId().getIdPart());
    }
    
	/**
	 * Fetches the ORGANIZATION entries for one key across all given organization ids in one
	 * request. Each entry's value must be a JSON array of clazz. The arrays are concatenated in
	 * entry order, so entries holding 2 and 3 items yield a list of 5. A null response, null
	 * entries or no entries yield a new empty list.
	 */
	public <T> List<T> getSettingForOrganizations(String key, List<String> organizationList, Class<T> clazz) throws ServiceException {
        SystemConfigurationJSON settings;
		settings = getSettings(key, SystemSettingType.ORGANIZATION, organizationList);
		if(settings !=null && settings.getEntries() != null && settings.getEntries().size()>0){
			List<T> list = new ArrayList<>();
        	for(ConfigurationEntryJSON conf : settings.getEntries()){
        		list.addAll(JacksonParser.fromJsonList(conf.getValue(), clazz));
        	}
        	return list;
        }
    	return new ArrayList<>();
    }
    
    /**
     * Writes a system-wide entry with CUSTOMER variance and no type value.
     */
    @Override
    public void setGlobalConfigurationObject(SettingItem settingItem, String json) throws ServiceException {
    	ConfigurationEntryJSON configurationEntryJSON = new ConfigurationEntryJSON(settingItem.getSettingName(), json, SystemSettingType.SYSTEM, SystemSettingVariance.CUSTOMER, null, null, null, Integer.valueOf(1), null, null);
    	syncConfigurationEntryJSONToServer(configurationEntryJSON);
    }
    
    @Override
    public void setPractitionerConfigurationObject(SettingItem settingItem, String json) throws ServiceException {
    	// Stores the entry under USER scope with ENVIRONMENT variance, keyed by the current
    	// practitioner's id.
    	ConfigurationEntryJSON configurationEntryJSON = new ConfigurationEntryJSON(settingItem.getSettingName(), json, SystemSettingType.USER, SystemSettingVariance.ENVIRONMENT,
    			userContext.getPractitionerReference().getId().getIdPart(), null, null, Integer.valueOf(1), null, null);
    	syncConfigurationEntryJSONToServer(configurationEntryJSON);
    }
    
    @Override
    public void setOrganizationConfigurationObject(SettingItem settingItem, String json) throws ServiceException {
    	throw new UnsupportedOperationException("Not yet implemented");
    }
    
    @Override 
    public String getSettingForPractitioner(SettingItem settingItem) throws ServiceException {
    	ConfigurationEntryJSON configurationEntryJSON = getSettingForPractitionerAsJson(settingItem.getSettingName());
    	if(configurationEntryJSON != null){
    		return configurationEntryJSON.getValue();
    	}
    	return null;
    }
    
    @Override
    public String getSettingForOrganization(SettingItem settingItem) throws ServiceException {
    	ConfigurationEntryJSON configurationEntryJSON = getSettingForOrganizationAsJson(settingItem.getSettingName());
    	if(configurationEntryJSON != null){
    		return configurationEntryJSON.getValue();
    	}
    	return null;
    }
    
    /**
     * Builds <base>/fhir-server/configuration/settingbykey?key=<key>&type=<type> and adds
     * &typeValue=<id> only when typeValue is non-null. Key and id are concatenated exactly as
     * given.
     */
    private ConfigurationEntryJSON getSetting(String key, SystemSettingType systemSettingType, String typeValue) throws ServiceException {
    	String url = configurationService.getServerBase() + CONFIGURATION_URL + "/settingbykey" + "?key=" + key + "&type=" + systemSettingType;
    	if (typeValue != null) {
    		url += "&typeValue=" + typeValue;
    	}
    	return executeGet(url, ConfigurationEntryJSON.class);
    }
    
    /**
     * Identical URL shape to getSetting, except it targets the /settingbykeynocaching endpoint.
     */
    private ConfigurationEntryJSON getSettingWithoutCaching(String key, SystemSettingType systemSettingType, String typeValue) throws ServiceException {
    	String url = configurationService.getServerBase() + CONFIGURATION_URL + "/settingbykeynocaching" + "?key=" + key + "&type=" + systemSettingType;
    	if (typeValue != null) {
    		url += "&typeValue=" + typeValue;
    	}
    	return executeGet(url, ConfigurationEntryJSON.class);
    }
    
    @Override
    public void deleteSettingForPractitioner(SettingItem key) throws ServiceException {
    	// Reads the current practitioner entry first, then sends that whole entry as the DELETE
    	// body to /delete. If no entry exists, the body is null.
    	ConfigurationEntryJSON practitionerConfiguration = getSettingForPractitionerAsJson(key.getSettingName());
        executeDelete(configurationService.getServerBase() + CONFIGURATION_URL + "/delete", practitionerConfiguration); 
    }
    
    /**
     * Citizen settings use the same USER scope as practitioner settings. They are told apart only
     * by the citizen id used as the type value.
     */
    public void setCitizenConfigurationObject(Reference<CuraCitizen> citizenReference, SettingItem settingItem, String json) throws ServiceException {
    	ConfigurationEntryJSON configurationEntryJSON = new ConfigurationEntryJSON(settingItem.getSettingName(), json, SystemSettingType.USER, SystemSettingVariance.ENVIRONMENT,
    			citizenReference.getId().getIdPart(), null, null, Integer.valueOf(1), null, null);
    	syncConfigurationEntryJSONToServer(configurationEntryJSON);
    }
    
    /**
     * Performs a read-modify-write and mutates the citizenSettings argument. One timestamp is
     * built and used as the updated timestamp. It is also used as the created timestamp, but only
     * when the stored settings lack one. On a first save, created and updated are the same object.
     * On later saves, created keeps the first save's value.
     */
    public void setCitizenSettingsObject(Reference<CuraCitizen> citizenReference, SettingItem settingItem, CitizenSettings citizenSettings, CuraOrganization loginOrganization) throws ServiceException {
    	CitizenSettings currentSettings = getCitizenSettingsObject(citizenReference, settingItem);
    	CitizenSettingsTimestamp timestamp = getCitizenSettingsTimestamp(loginOrganization);
    	if(currentSettings.getCreatedTimestamp() != null){
    		citizenSettings.setCreatedTimestamp(currentSettings.getCreatedTimestamp());
    	}
    	else{
    		citizenSettings.setCreatedTimestamp(timestamp);
    	}
    	citizenSettings.setUpdatedTimestamp(timestamp);
    	ConfigurationEntryJSON configurationEntryJSON = new ConfigurationEntryJSON(settingItem.getSettingName(), JacksonParser.toJson(citizenSettings), SystemSettingType.USER, SystemSettingVariance.ENVIRONMENT,
    			citizenReference.getId().getIdPart(), null, null, Integer.valueOf(1), null, null);
    	syncConfigurationEntryJSONToServer(configurationEntryJSON);
    }
    
    public String getSettingForCitizen(Reference<CuraCitizen> citizenReference, SettingItem settingItem) throws ServiceException {
    	// Queries USER scope with the citizen id as the type value.
    	ConfigurationEntryJSON configurationEntryJSON = getSetting(settingItem.getSettingName(), SystemSettingType.USER, citizenReference.getId().getIdPart());
    	if(configurationEntryJSON != null) {
    		return configurationEntryJSON.getValue();
    	}
    	return null;
    }
    
    /**
     * Returns a new empty CitizenSettings when no entry exists, so setCitizenSettingsObject can
     * read a null created timestamp instead of handling a null object.
     */
    public CitizenSettings getCitizenSettingsObject(Reference<CuraCitizen> citizenReference, SettingItem settingItem) throws ServiceException {
    	ConfigurationEntryJSON configurationEntryJSON = getSetting(settingItem.getSettingName(), SystemSettingType.USER, citizenReference.getId().getIdPart());
    	if(configurationEntryJSON != null) {
    		return JacksonParser.fromJson(configurationEntryJSON.getValue(), CitizenSettings.class);
    	}
    	return new CitizenSettings();
    }
    
    /**
     * Uses the same /settingbykey path as getSetting but never adds typeValue, so it only fits
     * scopes without one, such as SYSTEM.
     */
    private <T> T getTypedSetting(String key, SystemSettingType systemSettingType, Class<T> clazz) throws ServiceException {
		String url = configurationService.getServerBase() + CONFIGURATION_URL + "/settingbykey" + "?key=" + key + "&type=" + systemSettingType;
		return executeGet(url, clazz);
	}

	/**
	 * Adds one typeValue parameter per id, repeated in list order. With a null or empty list, no
	 * typeValue is added.
	 */
	private SystemConfigurationJSON getSettings(String key, SystemSettingType systemSettingType, List<String> systemSettingTypeValueList) throws ServiceException {
		String url = configurationService.getServerBase() + CONFIGURATION_URL + "/settingsbykeyandvalues" + "?key=" + key + "&type=" + systemSettingType;
		if (systemSettingTypeValueList != null) {
			for (String typeValue : systemSettingTypeValueList) {
				url += "&typeValue=" + typeValue;
			}
		}
		
		return executeGet(url, SystemConfigurationJSON.class);
	}
	
	/**
	 * Sends a GET and returns the value of the HTTP client's response wrapper deserialized as
	 * clazz. HTTP and URL errors both go through ServiceExceptionTranslater.
	 */
	private <T> T executeGet(String url, Class<T> clazz) throws ServiceException {
		URL configurationUrl;
        try {
            configurationUrl = new URL(url);
            T value = httpClient.httpGet(configurationUrl, defaultSecurityInterceptor, clazz).getValue();
			return value;
        } catch (HttpErrorException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
        catch (MalformedURLException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
	}
	
	/**
	 * Sends a DELETE carrying the entry as its body and translates failures the same way as
	 * executeGet.
	 */
	private void executeDelete(String url, ConfigurationEntryJSON practitionerConfiguration) throws ServiceException {
		URL configurationUrl;
        try {
            configurationUrl = new URL(url);
            httpClient.httpDelete(configurationUrl, practitionerConfiguration, defaultSecurityInterceptor);
        } catch (HttpErrorException e) {
        	throw ServiceExceptionTranslater.translateException(e);
        }
        catch (MalformedURLException e) {
        	throw ServiceExceptionTranslater.translateException(e);
        }
	}

    /**
     * Records the current time, the login user's display name, the login organization's name, the
     * practitioner id and role, and the PRACTITIONER user type.
     */
    private CitizenSettingsTimestamp getCitizenSettingsTimestamp(CuraOrganization loginOrganization) {
    	CitizenSettingsTimestamp citizenSettingsTimestamp = new CitizenSettingsTimestamp();
    	citizenSettingsTimestamp.time = new Date();
    	citizenSettingsTimestamp.modifiedBy = userContext.getLoginUserNameDisplay();
    	citizenSettingsTimestamp.loginOrganization = loginOrganization.getName();
    	citizenSettingsTimestamp.practitionerId = userContext.getPractitionerReference().getId().getIdPart();
    	citizenSettingsTimestamp.practitionerRole = userContext.getLoginPractitionerRole().getValue();
    	citizenSettingsTimestamp.userType = UserType.PRACTITIONER.name();
		return citizenSettingsTimestamp;
	}

}
