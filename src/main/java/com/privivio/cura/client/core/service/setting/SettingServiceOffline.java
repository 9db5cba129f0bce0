/*
 * Serves setting reads and writes from the on-device configuration store, scoped to the
 * practitioner and login organization that UserContext reports at call time.
 * getMostRelevantSetting prefers the practitioner's value, then the organization's, then the
 * system-wide one. The other reads each look at a single scope. Every write goes to the local
 * store first and is then pushed through SettingSynchronizeService. Most methods assert first that
 * they are not on the UI thread, so callers must invoke them from a background thread.
 */
package com.privivio.cura.client.core.service.setting;

import com.privivio.cura.client.core.service.database.ConfigurationDBResource;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.configuration.ConfigurationEntryJSON;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("unused")
public class SettingServiceOffline implements SettingServiceProvider {

    /**
     * This is the local store of configuration entries, each tagged with an optional practitioner
     * and organization. All reads and writes go through it.
     */
    private final LocalMasterDataFHIRDBService localMasterDataFHIRDBService;
    private SettingSynchronizeService settingSynchronizeService;
    /**
     * The practitioner and organization are fetched from this field again on each call, so results
     * follow whichever user context is current.
     */
    private final UserContext userContext;

    @Inject
    public SettingServiceOffline(LocalMasterDataFHIRDBService localMasterDataFHIRDBService,
            SettingSynchronizeService settingSynchronizeService, UserContext userContext) {
        this.localMasterDataFHIRDBService = localMasterDataFHIRDBService;
        this.settingSynchronizeService = settingSynchronizeService;
        this.userContext = userContext;
    }

    @Override
    public String getMostRelevantSetting(SettingItem settingItem) throws ServiceException {
        localMasterDataFHIRDBService.assertNotOnUIThread();

        List<ConfigurationDBResource> settings = localMasterDataFHIRDBService.getConfigurationObjects(
                settingItem.getSettingName()
        );

        // No entry for the key at any scope gives null. That is the same result as when entries
        // exist but none of them applies to this user.
        if (settings.isEmpty()) {
            return null;
        }

        // There is one slot per scope. Within a scope, the last matching entry in list order wins,
        // because later matches overwrite earlier ones.
        ConfigurationDBResource practitionerObj = null;
        ConfigurationDBResource orgObj = null;
        ConfigurationDBResource systemObj = null;

        for (ConfigurationDBResource settingDBResource : settings) {

            // The branches are tested in order, so an entry naming both this practitioner and the
            // login organization counts only as a practitioner entry. An entry for another
            // practitioner still fills the organization slot if its organization matches. An entry
            // that has a practitioner or organization but matches neither is ignored.
            if (matchesPractitioner(settingDBResource, userContext.getPractitionerReference())) {

                practitionerObj = settingDBResource;

            } else if (matchesOrganization(settingDBResource, userContext.getLoginOrganization())) {

                orgObj = settingDBResource;

            } else if (settingDBResource != null
                    && settingDBResource.getPractitioner() == null
                    && settingDBResource.getOrganization() == null) {

                systemObj = settingDBResource;

            }
        }

        // Precedence runs practitioner, then organization, then system. With a system entry "A"
        // and an organization entry "B", the method returns "B"; adding a practitioner entry "C"
        // makes it return "C". If the chosen entry's value is null, null is returned without
        // falling back to a lower scope.
        if (practitionerObj != null) {

            return practitionerObj.getValue();

        } else if (orgObj != null) {

            return orgObj.getValue();

        } else if (systemObj != null) {

            return systemObj.getValue();

        }

        return null;
    }

    @Override
    public String getSettingForSystem(SettingItem settingItem) throws ServiceException {
        localMasterDataFHIRDBService.assertNotOnUIThread();

        List<ConfigurationDBResource> settings = localMasterDataFHIRDBService.getConfigurationObjectsForSystem(
                settingItem.getSettingName()
        );

        // Returns the first entry in list order that has neither scope set, so only a system-wide
        // value is ever returned. An empty list gives null.
        for (ConfigurationDBResource settingResource : settings) {
            if (settingResource.getOrganization() == null && settingResource.getPractitioner() == null) {
                return settingResource.getValue();
            }
        }

        return null;
    }

    @Override
    public String getSettingForInternal(SettingItem settingItem) throws ServiceException {
        // Delegates to getSettingForSystem, so internal lookups see exactly the system-wide value.
        return this.getSettingForSystem(settingItem);
    }

    @Override
    public ConfigurationEntryJSON getSettingForSystemAsJson(SettingItem settingItem) throws ServiceException {
        throw new UnsupportedOperationException(
                "Not yet implemented offline - either implement it or use the online service"
        );
    }

    @Override
    public void setGlobalConfigurationObject(SettingItem settingItem, String value) throws ServiceException {
        localMasterDataFHIRDBService.assertNotOnUIThread();
        // The value is written locally before synchronizing, so the push to the server includes
        // it.
        localMasterDataFHIRDBService.setGlobalConfigurationObject(settingItem.getSettingName(), value, false);
        synchToServer();
    }

    @Override
    public void setPractitionerConfigurationObject(SettingItem settingItem, String value) throws ServiceException {
        localMasterDataFHIRDBService.assertNotOnUIThread();
        localMasterDataFHIRDBService.setPractitionerConfigurationObject(
                settingItem.getSettingName(), userContext.getPractitionerReference(), value, false
        );
        synchToServer();
    }

    @Override
    public void setOrganizationConfigurationObject(SettingItem settingItem, String value) throws ServiceException {
        localMasterDataFHIRDBService.assertNotOnUIThread();
        localMasterDataFHIRDBService.setOrganizationConfigurationObject(
                settingItem.getSettingName(), userContext.getLoginOrganization(), value, false
        );
        synchToServer();
    }

    /**
     * Every write path shares this method, including deleteSettingForPractitioner, so each local
     * change triggers a synchronization.
     */
    private void synchToServer() {
        settingSynchronizeService.synchronizeToServer();
    }

    @Override
    public String getSettingForPractitioner(SettingItem settingItem) throws ServiceException {
        localMasterDataFHIRDBService.assertNotOnUIThread();

        // Fetches only the entry scoped to this practitioner. Unlike getMostRelevantSetting, it
        // does not fall back to organization or system values.
        ConfigurationDBResource configDBResource
                = localMasterDataFHIRDBService.getConfigurationObjectForPractitioner(settingItem.getSettingName(),
                        userContext.getPractitionerReference()
                );

        return getValueFromConfigurationObject(configDBResource);
    }

    @Override
    public void deleteSettingForPractitioner(SettingItem settingItem) throws ServiceException {
        // Clears only the current practitioner's own value (written as null and synchronized like
        // any other write), leaving the global and organization entries alone; unlike the other
        // methods it has no UI-thread assertion.
        localMasterDataFHIRDBService.setPractitionerConfigurationObject(
                settingItem.getSettingName(), userContext.getPractitionerReference(), null, false
        );
        synchToServer();
    }

    @Override
    public String getSettingForOrganization(SettingItem settingItem) throws ServiceException {
        localMasterDataFHIRDBService.assertNotOnUIThread();

        ConfigurationDBResource configurationObjectForOrganization
                = localMasterDataFHIRDBService.getConfigurationObjectForOrganization(
                        settingItem.getSettingName(), userContext.getLoginOrganization()
                );

        return getValueFromConfigurationObject(configurationObjectForOrganization);

    }

    /**
     * Compares the login organization's id, in the "Organization/id" form the local store writes,
     * with the stored organization; a null on either side never matches.
     */
    private boolean matchesOrganization(ConfigurationDBResource configurationObject, Reference<CuraOrganization> loginOrganization) {
        return (configurationObject.getOrganization() != null && loginOrganization != null
                && configurationObject.getOrganization().equals(FHIRResourceHelper.getIdAsString(loginOrganization.getId())));
    }

    private boolean matchesPractitioner(
            ConfigurationDBResource configurationObject, Reference<CuraPractitioner> practitionerReference) {
        // Matches on the practitioner's id part, the form the local store writes
        return (configurationObject.getPractitioner() != null && practitionerReference != null
                && configurationObject.getPractitioner().equals(practitionerReference.getId().getIdPart()));
    }

    /**
     * A missing entry and an entry stored with a null value both come back as null, so callers
     * cannot tell them apart.
     */
    private String getValueFromConfigurationObject(ConfigurationDBResource configurationObject) {
        if (configurationObject != null) {
            return configurationObject.getValue();
        } else {
            return null;
        }
    }
}
