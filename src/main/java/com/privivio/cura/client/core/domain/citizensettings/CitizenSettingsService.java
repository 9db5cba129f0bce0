/*
 * Converts between a citizen's app settings as stored on the server and the client's
 * CitizenSettingsDTO. Reading and saving both first turn the citizen's FHIR id into a server
 * reference through the citizen service, then go through the online setting service under one
 * fixed setting key. Reading copies the observation ids and turns the stored creation and update
 * stamps into client timestamps. Saving builds a settings object holding only the observation ids
 * and sends it with the organization the user is signed in to.
 */
package com.privivio.cura.client.core.domain.citizensettings;

import com.privivio.cura.client.core.domain.common.ClientTimestampType;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.model.timestamp.UserType;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceOnline;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.configuration.CitizenSettings;
import com.privivio.cura.services.api.configuration.CitizenSettingsTimestamp;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Reads and saves a citizen's citizen-app settings, which are kept on the server as the citizen's
 * setting {@link SettingItem#CURA_CITIZEN_APP_CITIZEN_CONFIGURATION}.
 */
public class CitizenSettingsService {

    private final SettingServiceOnline settingServiceOnline;
    private final CitizenService citizenService;
    private final OrganizationService organizationService;
    private final UserContext userContext;

    /**
     * All collaborators come in through injection; the service keeps no state of its own between
     * calls.
     */
    @Inject
    public CitizenSettingsService(SettingServiceOnline settingServiceOnline, CitizenService citizenService,
                                  OrganizationService organizationService, UserContext userContext) {
        this.settingServiceOnline = settingServiceOnline;
        this.citizenService = citizenService;
        this.organizationService = organizationService;
        this.userContext = userContext;
    }

    public CitizenSettingsDTO getCitizenSettings(FHIRId citizenId) throws ServiceException {
        // Each read makes two server calls: one to look up the citizen's reference, one to fetch
        // the stored setting.
        CitizenSettings settings = settingServiceOnline.getCitizenSettingsObject(citizenReference(citizenId), SettingItem.CURA_CITIZEN_APP_CITIZEN_CONFIGURATION);
        CitizenSettingsDTO dto = new CitizenSettingsDTO();
        // Stored settings without observation ids leave the DTO's empty default list in place,
        // never null; otherwise the ids are copied into a new list, so editing the DTO does not
        // touch the fetched object.
        if (settings.getMeasurementObservationIds() != null) {
            dto.measurementObservationIds = new ArrayList<>(settings.getMeasurementObservationIds());
        }
        // A missing stamp gives a null DTO field; the type passed marks which of the two stamps
        // each one is.
        dto.createdTimestamp = toTimestampDTO(settings.getCreatedTimestamp(), ClientTimestampType.CREATED);
        dto.updatedTimestamp = toTimestampDTO(settings.getUpdatedTimestamp(), ClientTimestampType.UPDATED);
        return dto;
    }

    /**
     * Saves the settings with the signed-in user and organization as the one who changed them.
     */
    public void saveCitizenSettings(FHIRId citizenId, CitizenSettingsDTO dto) throws ServiceException {
        CitizenSettings settings = new CitizenSettings();
        // The ids are copied so the caller's list and the saved object share nothing; a null list
        // in the DTO throws here, and the DTO's timestamps are not sent.
        settings.setMeasurementObservationIds(new ArrayList<>(dto.measurementObservationIds));
        // The organization is fetched by the id of the login organization, so a save costs a
        // citizen lookup and an organization lookup before the write.
        settingServiceOnline.setCitizenSettingsObject(citizenReference(citizenId), SettingItem.CURA_CITIZEN_APP_CITIZEN_CONFIGURATION,
                settings, organizationService.findOrganizationById(userContext.getLoginOrganization().getId()));
    }

    private Reference<CuraCitizen> citizenReference(FHIRId citizenId) throws ServiceException {
        return citizenService.findCitizenById(citizenId.getIdDt()).getReference();
    }

    private static TimestampDTO toTimestampDTO(CitizenSettingsTimestamp timestamp, ClientTimestampType type) {
        if (timestamp == null) {
            return null;
        }
        TimestampDTO dto = new TimestampDTO();
        dto.time = timestamp.time;
        dto.modifiedBy = timestamp.modifiedBy;
        dto.loginOrganization = timestamp.loginOrganization;
        dto.practitionerId = timestamp.practitionerId;
        dto.practitionerRole = timestamp.practitionerRole;
        // The stored user type is a string matched against the UserType constant names by valueOf;
        // a name with no matching constant throws IllegalArgumentException.
        dto.userType = timestamp.userType == null ? null : UserType.valueOf(timestamp.userType);
        // The modifier is marked active without any check on the stored stamp.
        dto.isModifiedByActive = true;
        dto.timestampType = type;
        return dto;
    }
}
