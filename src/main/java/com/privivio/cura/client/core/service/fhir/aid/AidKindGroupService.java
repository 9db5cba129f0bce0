/*
 * Reads, creates, saves and deletes depot aid kind groups through the online FHIR wrapper, and
 * records each save or delete in the configuration change log. Save and delete share one request
 * shape: the group resource is placed in a Bundle, and a Parameters resource carries the profile
 * constant plus that bundle to a depot command. The change-log entry is written only after the
 * command returns. If the command throws ServiceException, nothing is logged.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.domain.aid.aidKindGroup.AidKindGroupDTO;
import com.privivio.cura.client.core.domain.aid.aidKindGroup.AidKindGroupDTOMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKindGroup;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class AidKindGroupService {

    /**
     * Sent as the _profile parameter and also passed as the second argument of every change-log
     * call.
     */
    private static final String PROFILE_NAME = "http://curafhir.dk/p/DepotAidKindGroup";
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final AuditLogService auditLogService;

    @Inject
    public AidKindGroupService(FhirServiceOnlineWrapper fhirServiceOnlineWrapper, AuditLogService auditLogService, ResourceManager resourceManager) {
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.auditLogService = auditLogService;
    }

    public List<AidKindGroupDTO> getAidGroups() throws ServiceException {
        // Runs the named depot query with no extra parameters and maps the groups it returns to
        // DTOs.
        return AidKindGroupDTOMapper.mapDTOs(fhirServiceOnlineWrapper.taldaVan(DepotAidKindGroup.class, "searchAidKindGroupsFromDepot", Collections.emptyList()));
    }

    /**
     * The message key is fixed for creations. The returned id is read from the group object only
     * after saveGroup returns.
     */
    public FHIRId createGroup(String groupName) throws ServiceException {
        DepotAidKindGroup depotAidKindGroup = new DepotAidKindGroup();
        depotAidKindGroup.setName(groupName);
        saveGroup(depotAidKindGroup, "config_change_log_saved_aid_kind_group");
        return new FHIRId(depotAidKindGroup.getId());
    }

    public void deleteGroup(FHIRId fhirId) throws ServiceException {
        Bundle bundle = new Bundle();
        // The group is read back with its member entities included before being put in the bundle.
        // Its name is then reused for the change-log entry.
        DepotAidKindGroup groupToDelete = getGroupWithMembers(fhirId);
        Bundle.Entry entryComponent = bundle.addEntry();
        entryComponent.setResource(groupToDelete.getFhirResource());

        Parameters paramters = new Parameters();
        paramters.addParameter().setName("_profile").setValue(new StringDt(PROFILE_NAME));
        paramters.addParameter().setName("aidDepotResourceBundle").setResource(bundle);
        fhirServiceOnlineWrapper.executeCommandRaw("$deleteAidDepotResources", paramters);
        auditLogService.logConfigChangeLog(groupToDelete.getName(),
                PROFILE_NAME, "config_change_log_deleted_aid_kind_group");
    }

    public DepotAidKindGroup getGroupWithMembers(FHIRId fhirId) throws ServiceException {
        return fhirServiceOnlineWrapper.readDepot(DepotAidKindGroup.class, fhirId.getIdDt(), DepotAidKindGroup.INCLUDE_MEMBER_ENTITY);
    }

    /**
     * Callers supply the change-log message key; createGroup passes the key for a saved group.
     */
    public void saveGroup(DepotAidKindGroup group, String message) throws ServiceException {
        Bundle bundle = new Bundle();

        Bundle.Entry entryComponent = bundle.addEntry();
        entryComponent.setResource(group.getFhirResource());

        Parameters paramters = new Parameters();
        paramters.addParameter().setName("_profile").setValue(new StringDt(PROFILE_NAME));
        paramters.addParameter().setName("aidDepotResourceBundle").setResource(bundle);
        fhirServiceOnlineWrapper.executeCommandRaw("$saveAidDepotResources", paramters);

        auditLogService.logConfigChangeLog(group.getName(), PROFILE_NAME, message);
    }

}
