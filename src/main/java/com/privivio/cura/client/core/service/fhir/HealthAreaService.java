/*
 * Reads, edits, finishes and searches health-condition groups, which this code treats as health
 * areas, and converts them to and from HealthAreaEditDTO. Reads go through the FHIR wrappers and
 * then readAdditionals, which fills in client timestamps, the unfinished practitioner and the
 * follow-up organization name before the DTO is returned. Writes build or load a
 * CuraHealthConditionGroup, overwrite its fields from the DTO and save it, together with any goals
 * whose follow-up date is propagated, in one transaction. History and historic versions are read
 * through the online wrapper, and the remaining reads and writes go through the regular wrapper.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.healthconditions.HealthAreaEditDTO;
import com.privivio.cura.client.core.domain.healthconditions.HealthAreaEditDTOMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.history.HistoryService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class HealthAreaService implements SingleVersionedModelService<HealthAreaEditDTO> {

    /**
     * Boolean search parameters are matched as code strings, so this literal is what the
     * ISRELEVANT and ISACTIVE criteria compare against.
     */
    private static final String TRUE = "true";

    private final FhirServiceWrapper fhirServiceWrapper;

    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    private final HistoryService historyService;
    private final TimestampService timestampService;
    private final OrganizationService organizationService;
    private final PractitionerService practitionerService;
    private final FollowupUtil followupUtil;
    private final LoginHierarchyService loginHierarchyService;
    private final HealthConditionService healthConditionService;

    @Inject
    public HealthAreaService(FhirServiceWrapper fhirServiceWrapper,
        FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
        HistoryService historyService,
        TimestampService timestampService,
        OrganizationService organizationService,
        PractitionerService practitionerService,
        FollowupUtil followupUtil,
        LoginHierarchyService loginHierarchyService,
        HealthConditionService healthConditionService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.historyService = historyService;
        this.timestampService = timestampService;
        this.organizationService = organizationService;
        this.practitionerService = practitionerService;
        this.followupUtil = followupUtil;
        this.loginHierarchyService = loginHierarchyService;
        this.healthConditionService = healthConditionService;
    }

    /**
     * Mutates the passed group before mapping. When the group has unfinished info, its
     * practitioner reference is replaced by the reference of the practitioner that
     * practitionerService resolves, so the mapper sees the resolved one. The organization lookup
     * happens after mapping and only sets the display name on a DTO organization the mapper
     * already produced.
     */
    private HealthAreaEditDTO readAdditionals(CuraHealthConditionGroup healthConditionGroup) throws ServiceException {
        ClientTimestampsDTO clientTimestamps = timestampService.getClientTimestamps(healthConditionGroup);
        if (!healthConditionGroup.getUnfinished().isEmpty()) {
            healthConditionGroup.getUnfinished().setPractitioner(practitionerService.getPractitioner(healthConditionGroup.getUnfinished().getPractitioner()).getWrapper().getReference());
        }
        HealthAreaEditDTO editDTO = HealthAreaEditDTOMapper.map(healthConditionGroup, clientTimestamps);
        Reference<CuraOrganization> followupOrg = healthConditionGroup.getFollowUp().getResponsibleFollowupOrganization();
        final CuraOrganization organization;
        // Skips the lookup when there is no reference or its id has no id part, which leaves
        // organization null so the display name is not set.
        if (followupOrg != null && followupOrg.getId().getIdPart() != null) {
            organization = organizationService.findOrganizationById(followupOrg.getId());
        } else {
            organization = null;
        }
        if (editDTO.upcomingFollowupOrganization != null && organization != null) {
            editDTO.upcomingFollowupOrganization.display = organization.getName();
        }
        return editDTO;
    }

    /**
     * The include asks for the responsible follow-up organization to be returned along with the
     * group.
     */
    private HealthAreaEditDTO readAreaForEdit(FHIRId fhirId) throws ServiceException {
        return readAdditionals(fhirServiceWrapper
            .readWithId(CuraHealthConditionGroup.class, fhirId.getIdDt(), CuraHealthConditionGroup.INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION));
    }

    /**
     * Reads the health area for editing. When the health-area doc is neither active and relevant nor unfinished,
     * an empty model is returned, so old data is not displayed for a finished health-area.
     */
    public HealthAreaEditDTO readAreaForEditHandleDocFinished(FHIRId healthAreaId) throws ServiceException {
        HealthAreaEditDTO editDTO = readAreaForEdit(healthAreaId);
        if (editDTO.isHealthAreaDocActiveAndRelevant || editDTO.unfinishedBy != null) {
            // Some health-area docs can be both inactive/irelevant, marked as archive, and still has an unfished by.
            // In these cases we want to display the un-finished info showing the health-area doc is not finished
            return editDTO;
        } else {
            // Copying editedResourceId keeps the link to the existing resource, so a later
            // createOrUpdate updates that group instead of creating a new one, which it would do
            // if the id were null.
            HealthAreaEditDTO healthAreaEditDTO = HealthAreaEditDTOMapper.mapEmpty(editDTO.citizen, editDTO.area, editDTO.timestamp);
            healthAreaEditDTO.editedResourceId = editDTO.editedResourceId;
            return healthAreaEditDTO;
        }
    }

    /**
     * Fetches every version from the earliest date online and collects the organization id parts
     * into a set. Ten versions that all point to the same organization therefore cost one id in a
     * single batched lookup. Timestamps are likewise resolved as one map for all versions.
     */
    public List<HealthAreaEditDTO> readFullHistory(FHIRId fhirId) throws ServiceException {
        List<CuraHealthConditionGroup> allHistory = historyService.getHistoryOnline(Collections.singletonList(fhirId.getIdDt()), DateUtil.minDate())
            .getHistory(CuraHealthConditionGroup.class, fhirId.getIdDt());
        Map<String, CuraOrganization> allOrganizations = organizationService
            .findOrganizationsByIdParts(allHistory.stream().map(history1 -> history1.getFollowUp().getResponsibleFollowupOrganization().getId().getIdPart()).collect(Collectors.toSet()));

        Map<IdDt, ClientTimestampsDTO> timestampMap = timestampService.getClientTimestampMap(allHistory);
        return HealthAreaEditDTOMapper.map(allHistory, allOrganizations, timestampMap);
    }

    public HealthAreaEditDTO readHistoricVersion(FHIRId healthAreaIdWithVersion) throws ServiceException {
        return readAdditionals(fhirServiceOnlineWrapper.vReadWithId(CuraHealthConditionGroup.class, healthAreaIdWithVersion.getIdDt()));
    }

    /**
     * Builds an empty model without a timestamp, and the mapper is not given a resource id, so
     * saving it through createOrUpdate follows the create branch.
     */
    public HealthAreaEditDTO getAreaForCreate(FHIRId citizen, CodeDTO<HealthConditionGroupValueSet> healthArea) {
        return HealthAreaEditDTOMapper.mapEmpty(citizen, healthArea, null);
    }

    /**
     * An area counts as documented only when isRelevant is exactly TRUE, isActive is null or true,
     * and it has a dated follow-up or dated unfinished info. For example, relevant, isActive null
     * and a follow-up date gives true, while isRelevant null gives false.
     */
    public boolean isAreaDocumented(CuraHealthConditionGroup area) {
        return area != null &&
            Boolean.TRUE.equals(area.getIsRelevant()) &&
            (area.getIsActive() == null || area.getIsActive()) &&
            areaHasFollowupOrIsUnfinished(area);
    }

    private boolean areaHasFollowupOrIsUnfinished(CuraHealthConditionGroup area) {
        // && binds tighter than ||, so each side checks both that its element is non-empty and
        // that it has a date.
        return !area.getFollowUp().isEmpty() && area.getFollowUp().getFollowupDate() != null ||
            !area.getUnfinished().isEmpty() && area.getUnfinished().getDate() != null;
    }

    @Override
    public HealthAreaEditDTO readResourceWithVersion(HealthAreaEditDTO existingModel, long versionToView) throws ServiceException {
        return readHistoricVersion(new FHIRId(existingModel.editedResourceId, String.valueOf(versionToView)));
    }

    @Override
    public HealthAreaEditDTO readLatestVersionOfResource(HealthAreaEditDTO existingModel) throws ServiceException {
        return readAreaForEditHandleDocFinished(existingModel.editedResourceId);
    }

    /**
     * A null editedResourceId creates a new group bound to the DTO's citizen and area code.
     * Otherwise the current version is read and must belong to the same citizen by id part, or
     * IllegalStateException is thrown before anything is saved.
     */
    public FHIRId createOrUpdate(HealthAreaEditDTO healthAreaEditDTO) throws ServiceException {
        final CuraHealthConditionGroup healthConditionGroup;
        if (healthAreaEditDTO.editedResourceId == null) {
            healthConditionGroup = new CuraHealthConditionGroup();
            healthConditionGroup.setCitizen(healthAreaEditDTO.citizen.getReference(CuraCitizen.class));
            healthConditionGroup.setCode(HealthConditionGroupValueSet.VALUESET_BINDER.fromCodeString(healthAreaEditDTO.area.code));

        } else {
            healthConditionGroup = fhirServiceWrapper.vReadWithId(CuraHealthConditionGroup.class, healthAreaEditDTO.editedResourceId.getIdDt());
            if (!healthAreaEditDTO.citizen.getIdDt().getIdPart().equals(healthConditionGroup.getCitizen().getId().getIdPart())) {
                throw new IllegalStateException("Health area documentation edit shouldn't change citizen id");
            }
        }

        // Every save reactivates the group and clears the status reason, undoing what finishArea
        // set.
        healthConditionGroup.setIsActive(true);

        healthConditionGroup.setCitizenWish(healthAreaEditDTO.citizenWishGoal);
        healthConditionGroup.setDateRecorded(healthAreaEditDTO.dateRecorded);
        healthConditionGroup.setIsRelevant(healthAreaEditDTO.isAreaRelevant);
        healthConditionGroup.setStatusReasonText(null);
        healthConditionGroup.setFollowUp(FollowupUtil.map(healthAreaEditDTO.upcomingFollowupDate, FHIRId.valueOf(healthAreaEditDTO.upcomingFollowupOrganization)));
        healthConditionGroup.setUnfinished(ClinicalImpressionsHelper.getPinInfo(healthAreaEditDTO.unfinishedBy));


        // The group and any goals with a propagated follow-up date go in one transactional bundle,
        // so they are saved together.
        List<FhirWrapper> bundleResources = new ArrayList<>();
        bundleResources.add(healthConditionGroup);

        if (CollectionUtils.isNotEmpty(healthAreaEditDTO.goalsToPropagateFollowupDate)) {
            bundleResources.addAll(healthConditionService.prepareFollowupPropagatedConditionGoals(healthAreaEditDTO));
        }

        fhirServiceWrapper.saveResourceBundleInTransaction(bundleResources);
        // Returns the group's id as it stands after the transaction call.
        return new FHIRId(healthConditionGroup.getId());
    }

    /**
     * Finishing keeps the resource but marks it inactive, clears its wish, follow-up, unfinished
     * info and status reason, and stamps dateRecorded with today. isRelevant is left untouched.
     */
    public FHIRId finishArea(FHIRId areaToFinishId) throws ServiceException {
        CuraHealthConditionGroup area = fhirServiceWrapper.readWithId(CuraHealthConditionGroup.class, areaToFinishId.getIdDt());
        area.setCitizenWish(null);
        area.setIsActive(false);
        area.setFollowUp(null);
        area.setDateRecorded(DateUtil.createDateAlignedToToday());
        area.setUnfinished(null);
        area.setStatusReasonText(null);
        fhirServiceWrapper.saveResource(area);
        return new FHIRId(area.getId());
    }

    /**
     * The search filters to groups that are relevant and active, whose responsible organization is
     * within the login hierarchy, and whose follow-up date is on or before the given day. Citizens
     * are included with the results so getResource can resolve them. countLimit applies to groups,
     * not citizens, so after deceased citizens are dropped and duplicates are removed by distinct,
     * fewer than countLimit citizens can come back.
     */
    public Collection<CuraCitizen> getCitizensWithFollowupOnArea(Date followupBefore, int countLimit) throws ServiceException {

        List<String> relevantOrganizationHierarchyForSearch = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();

        return fhirServiceWrapper.searchForType(CuraHealthConditionGroup.class,
            Collections.singletonList(CuraHealthConditionGroup.INCLUDE_PATIENT),
            new CountCriterion(countLimit),
            CuraHealthConditionGroup.FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(relevantOrganizationHierarchyForSearch),
            CuraHealthConditionGroup.FOLLOWUP_FOLLOWUPDATE.beforeOrEquals().day(followupBefore),
            CuraHealthConditionGroup.ISRELEVANT.exactly().code(TRUE),
            CuraHealthConditionGroup.ISACTIVE.exactly().code(TRUE))
            .stream()
            .map(CuraHealthConditionGroup::getCitizen)
            .map(citizenReference -> citizenReference.getResource(CuraCitizen.class))
            .filter(citizen -> !Citizen.wrap(citizen).isDeceased())
            .distinct()
            .collect(Collectors.toList());
    }
}
