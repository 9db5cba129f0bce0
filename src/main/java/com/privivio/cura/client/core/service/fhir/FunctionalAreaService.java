/*
 * Loads, edits and finishes the documentation of one functional area of a citizen, stored as a
 * CuraFunctioningConditionGroup FHIR resource, and finds citizens whose area follow-up is due.
 * Single-resource reads go through readAdditionals, which adds client timestamps, the resolved
 * pinning practitioner and the follow-up organization's name to the DTO the mapper builds.
 * Historic versions come from the online wrapper and full history from HistoryService.
 * createOrUpdate turns a DTO back into a resource and saves it together with any goals whose
 * follow-up date is propagated, while finishArea clears the editable content and marks the area
 * inactive.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.functionalabilities.FunctionalAreaEditDTO;
import com.privivio.cura.client.core.domain.functionalabilities.FunctionalAreaEditDTOMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.history.HistoryService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.FunctioningConditionGroupValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Reads and edits the documentation of a citizen's functional areas
 * ({@link com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup}).
 */
public class FunctionalAreaService implements SingleVersionedModelService<FunctionalAreaEditDTO> {

    /**
     * Code string matched by the exact-code search criteria on the boolean ISRELEVANT and ISACTIVE
     * search parameters.
     */
    private static final String TRUE = "true";

    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Used only by readHistoricVersion; all other resource reads, the saves and the search go
     * through fhirServiceWrapper.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final HistoryService historyService;
    private final TimestampService timestampService;
    private final OrganizationService organizationService;
    private final PractitionerService practitionerService;
    private final FollowupUtil followupUtil;
    private final LoginHierarchyService loginHierarchyService;
    private final FunctionalAbilityService functionalAbilityService;


    @Inject
    public FunctionalAreaService(FhirServiceWrapper fhirServiceWrapper,
                                 FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                 HistoryService historyService,
                                 TimestampService timestampService, OrganizationService organizationService, PractitionerService practitionerService, FollowupUtil followupUtil, LoginHierarchyService loginHierarchyService, FunctionalAbilityService functionalAbilityService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.historyService = historyService;
        this.timestampService = timestampService;
        this.organizationService = organizationService;
        this.practitionerService = practitionerService;
        this.followupUtil = followupUtil;
        this.loginHierarchyService = loginHierarchyService;
        this.functionalAbilityService = functionalAbilityService;
    }

    /**
     * Expects getUnfinished() and getFollowUp() to be non-null, since their members are read
     * without checks. The group is changed in place before mapping, so the DTO receives the
     * practitioner reference returned by PractitionerService rather than the stored one.
     */
    private FunctionalAreaEditDTO readAdditionals(CuraFunctioningConditionGroup functioningConditionGroup) throws ServiceException {
        ClientTimestampsDTO clientTimestampsDTO = timestampService.getClientTimestamps(functioningConditionGroup);

        if (!functioningConditionGroup.getUnfinished().getPractitioner().isEmpty()) {
            functioningConditionGroup.getUnfinished().setPractitioner(practitionerService.getPractitioner(functioningConditionGroup.getUnfinished().getPractitioner()).getWrapper().getReference());
        }

        FunctionalAreaEditDTO dto = FunctionalAreaEditDTOMapper.map(functioningConditionGroup, clientTimestampsDTO);
        Reference<CuraOrganization> follwupOrganization = functioningConditionGroup.getFollowUp().getResponsibleFollowupOrganization();
        // The organization is fetched only when a reference with an id part exists; otherwise the
        // DTO's organization entry is left as mapped.
        CuraOrganization followupOrganization = follwupOrganization != null && follwupOrganization.getId().getIdPart() != null ? organizationService.findOrganizationById(follwupOrganization.getId()) : null;
        // The mapper may leave upcomingFollowupOrganization null, so the name is copied only when
        // both the DTO entry and the fetched organization exist.
        if (dto.upcomingFollowupOrganization != null && followupOrganization != null) {
            dto.upcomingFollowupOrganization.display = followupOrganization.getName();
        }
        return dto;
    }

    private FunctionalAreaEditDTO readAreaForEdit(FHIRId areaResourceId) throws ServiceException {
        // Reads the current version and requests the responsible follow-up organization as an
        // include in the same read.
        return readAdditionals(fhirServiceWrapper.readWithId(CuraFunctioningConditionGroup.class, areaResourceId.getIdDt(), CuraFunctioningConditionGroup.INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION));
    }

    public FunctionalAreaEditDTO readAreaForEditHandleDocFinished(FHIRId areaResourceId) throws ServiceException {
        final FunctionalAreaEditDTO functionalAreaEditDTO = readAreaForEdit(areaResourceId);
        // finished, unpinned documentation is returned as an empty area that keeps its resource id
        if (functionalAreaEditDTO.isFunctionalAreaDocActiveAndRelevant || functionalAreaEditDTO.pinned != null) return functionalAreaEditDTO;
        else  {
            // The empty DTO keeps only citizen, area code and timestamp; copying editedResourceId
            // makes a later createOrUpdate update this resource instead of creating a new one,
            // because that method branches on editedResourceId being null.
            FunctionalAreaEditDTO response = FunctionalAreaEditDTOMapper.mapEmpty(functionalAreaEditDTO.citizen, functionalAreaEditDTO.area, functionalAreaEditDTO.timestamp);
            response.editedResourceId = functionalAreaEditDTO.editedResourceId;
            return response;
        }
    }

    /**
     * @return FHIR _history of the functional area documentation
     */
    public List<FunctionalAreaEditDTO> readFullHistory(FHIRId areaResourceId) throws ServiceException {
        // Fetches the stored versions online starting from DateUtil.minDate(), then keeps only the
        // versions of this one resource.
        List<CuraFunctioningConditionGroup> functioningConditionGroups = historyService.getHistoryOnline(Collections.singletonList(areaResourceId.getIdDt()), DateUtil.minDate()).getHistory(CuraFunctioningConditionGroup.class, areaResourceId.getIdDt());
        // Organization id parts are collected into a set so each organization is looked up once in
        // a single batched call, even when many versions share it; the getters are chained without
        // null checks, so each version is expected to carry a follow-up organization reference.
        Set<String> followupOrganizationFhirIds = functioningConditionGroups.stream().map(f -> f.getFollowUp().getResponsibleFollowupOrganization().getId().getIdPart()).collect(Collectors.toSet());
        return FunctionalAreaEditDTOMapper.map(functioningConditionGroups, organizationService.findOrganizationsByIdParts(followupOrganizationFhirIds), timestampService.getClientTimestampMap(functioningConditionGroups));
    }

    public FunctionalAreaEditDTO readHistoricVersion(FHIRId resourceId) throws ServiceException {
        // Reads the exact version named by the id through the online wrapper, then adds the same
        // details as a current read.
        return readAdditionals(fhirServiceOnlineWrapper.vReadWithId(CuraFunctioningConditionGroup.class, resourceId.getIdDt()));
    }

    public FunctionalAreaEditDTO getAreaForCreate(FHIRId citizenResourceId, CodeDTO<FunctioningConditionGroupValueSet> functioningConditionGroupValueSetCodeDTO) {
        // Builds an empty DTO for the given citizen and area code with a null timestamp.
        return FunctionalAreaEditDTOMapper.mapEmpty(citizenResourceId, functioningConditionGroupValueSetCodeDTO, null);
    }

    @Override
    public FunctionalAreaEditDTO readResourceWithVersion(FunctionalAreaEditDTO model, long version) throws ServiceException {
        // The version number becomes the version part of the id; for example, version 3 gives
        // FHIRId(editedResourceId, "3").
        return readHistoricVersion(new FHIRId(model.editedResourceId, String.valueOf(version)));
    }

    @Override
    public FunctionalAreaEditDTO readLatestVersionOfResource(FunctionalAreaEditDTO model) throws ServiceException {
        // Goes through the finished-documentation handling, so a finished, unpinned area comes
        // back as an empty DTO.
        return readAreaForEditHandleDocFinished(model.editedResourceId);
    }

    public FHIRId createOrUpdate(FunctionalAreaEditDTO functionalAreaEditDTO) throws ServiceException {
        final CuraFunctioningConditionGroup functioningConditionGroup;
        // Citizen and area code are set only when creating; an existing resource keeps both, and
        // its citizen is checked instead.
        if (functionalAreaEditDTO.editedResourceId == null) {
            functioningConditionGroup = new CuraFunctioningConditionGroup();
            functioningConditionGroup.setCitizen(functionalAreaEditDTO.citizen.getReference(CuraCitizen.class));
            functioningConditionGroup.setCode(FunctioningConditionGroupValueSet.VALUESET_BINDER.fromCodeString(functionalAreaEditDTO.area.code));
        } else {
            functioningConditionGroup = fhirServiceWrapper.vReadWithId(CuraFunctioningConditionGroup.class, functionalAreaEditDTO.editedResourceId.getIdDt());
            // Compares id parts only, so differing versions of the same citizen id still pass; a
            // different citizen throws IllegalStateException before anything is saved.
            if (!functionalAreaEditDTO.citizen.getIdDt().getIdPart().equals(functioningConditionGroup.getCitizen().getId().getIdPart())) {
                throw new IllegalStateException("Functional area documentation edit shouldn't change citizen id");
            }
        }
        // Every save marks the area active, so editing an area closed by finishArea makes it
        // active again.
        functioningConditionGroup.setIsActive(true);
        functioningConditionGroup.setCitizenWish(functionalAreaEditDTO.citizenWishGoal);
        functioningConditionGroup.setDateRecorded(functionalAreaEditDTO.dateRecorded);
        functioningConditionGroup.setIsRelevant(functionalAreaEditDTO.isAreaRelevant);
        functioningConditionGroup.setFollowUp(FollowupUtil.map(functionalAreaEditDTO.upcomingFollowupDate, FHIRId.valueOf(functionalAreaEditDTO.upcomingFollowupOrganization)));
        // A null self-assessment or impact in the DTO clears the stored value rather than keeping
        // it.
        functioningConditionGroup.setSelfRelianceLevel(functionalAreaEditDTO.selfAssessment != null ? functionalAreaEditDTO.selfAssessment.toCodeableConceptDt() : null);
        functioningConditionGroup.setFunctioningImpact(functionalAreaEditDTO.impact != null ? functionalAreaEditDTO.impact.toCodeableConceptDt() : null);
        functioningConditionGroup.setUnfinished(ClinicalImpressionsHelper.getPinInfo(functionalAreaEditDTO.unfinishedBy));

        List resourcesToChange = new ArrayList<>();
        resourcesToChange.add(functioningConditionGroup);
        // Goals are prepared from the DTO and added only when goalsToPropagateFollowupDate is
        // non-empty.
        if (CollectionUtils.isNotEmpty(functionalAreaEditDTO.goalsToPropagateFollowupDate)) resourcesToChange.addAll(functionalAbilityService.prepareFollowupPropagatedConditionGoals(functionalAreaEditDTO));
        // The area and any prepared goals are handed to the wrapper in a single call.
        fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToChange);
        return new FHIRId(functioningConditionGroup.getId());
    }

    /**
     * Reads the current version, clears wish, follow-up, pin, self-reliance level and impact,
     * marks it inactive and sets the recorded date to today; citizen, code and relevance stay as
     * they were.
     */
    public FHIRId finishArea(FHIRId id) throws ServiceException {
        CuraFunctioningConditionGroup functioningConditionGroup = fhirServiceWrapper.readWithId(CuraFunctioningConditionGroup.class, id.getIdDt());
        functioningConditionGroup.setCitizenWish(null);
        functioningConditionGroup.setIsActive(false);
        functioningConditionGroup.setFollowUp(null);
        functioningConditionGroup.setDateRecorded(DateUtil.createDateAlignedToToday());
        functioningConditionGroup.setUnfinished(null);
        functioningConditionGroup.setSelfRelianceLevel(null);
        functioningConditionGroup.setFunctioningImpact(null);

        fhirServiceWrapper.saveResource(functioningConditionGroup);
        return new FHIRId(functioningConditionGroup.getId());
    }

    /**
     * Matches areas whose follow-up organization is in the login's relevant organization
     * hierarchy, whose follow-up date falls on or before comparisonDate by day, and which are both
     * relevant and active.
     */
    public Collection<CuraCitizen> getCitizensWithFollowupOnArea(Date comparisonDate, int countLimit) throws ServiceException {
        List<String> relevantOranizationHierarchyForSearch = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();
        // countLimit is applied to area resources, not citizens: for example, ten matching areas
        // that belong to four citizens give at most four citizens. Deceased citizens are removed
        // after the search, so the list can be shorter still. INCLUDE_PATIENT is what lets
        // reference.getResource() hold the citizen, and distinct() drops repeats by equals.
        return fhirServiceWrapper.searchForType(CuraFunctioningConditionGroup.class, Collections.singletonList(CuraFunctioningConditionGroup.INCLUDE_PATIENT), new CountCriterion(countLimit),
                CuraFunctioningConditionGroup.FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION.hasAnyOfIds(relevantOranizationHierarchyForSearch),
                CuraFunctioningConditionGroup.FOLLOWUP_FOLLOWUPDATE.beforeOrEquals().day(comparisonDate),
                CuraFunctioningConditionGroup.ISRELEVANT.exactly().code(TRUE),
                CuraFunctioningConditionGroup.ISACTIVE.exactly().code(TRUE))
                .stream()
                .map(CuraFunctioningConditionGroup::getCitizen)
                .map(reference -> (CuraCitizen) reference.getResource())
                .filter(c -> !Citizen.wrap(c).isDeceased())
                .distinct()
                .collect(Collectors.toList());
    }
}
