/*
 * Manages ConditionMapping resources that link a citizen's condition to a related resource, such
 * as an activity, using a deleted flag as a soft delete. Reads go through
 * fhirServiceWrapper.searchForType, filtered by subject plus condition or relatesTo, and sometimes
 * by the deleted flag. Writes follow one pattern: load the stored mappings, revive, soft-delete or
 * keep each one against the ids the caller chose, then build new mappings for chosen ids that had
 * none. The condition-side methods save the result and rebuild the DTO from a fresh read, while
 * getMappingsToSave only returns the list.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.activity.ConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionMappingDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.ConditionMappingDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.AssessmentConditionMappingMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.services.api.resources.wrapper.ConditionMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class AssessmentConditionMappingService  {

    private final AssessmentConditionMappingMapper mapper;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final ActivityService activityService;

    @Inject
    public AssessmentConditionMappingService(FhirServiceWrapper fhirServiceWrapper, ActivityService activityService) {
        // The mapper is built here rather than injected, so each service instance has its own.
        this.mapper = new AssessmentConditionMappingMapper();
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.activityService = activityService;
    }

    /**
     * Only mappings whose deleted flag is false reach the mapper, together with the citizen's
     * unfinished activities and the care plans of their pathways.
     */
    public AssessmentConditionMappingDTO getMappingsForCondition(FHIRId citizenId, FHIRId conditionId) throws ServiceException {
        List<ConditionMapping> conditionMappings = getConditionMappings(citizenId.typeAndId(), conditionId.typeAndId(), false);
        AssessmentConditionMappingDTO dto = mapper.initializeMappingDTO(citizenId, conditionId);
        populateMappedActivities(dto, conditionMappings, citizenId);
        return dto;
    }

    /**
     * Reconciles the DTO's per-activity isMapped flags against every stored mapping for the
     * condition. The stored mappings include deleted ones, so an activity that is mapped again
     * revives its old mapping instead of getting a duplicate.
     */
    public AssessmentConditionMappingDTO saveConditionMappingDTO(AssessmentConditionMappingDTO conditionMappingDTO) throws ServiceException {
        FHIRId citizenId = conditionMappingDTO.citizenId;
        // This overload applies no deleted filter, so both live and soft-deleted mappings are
        // loaded.
        List<ConditionMapping> conditionMappings = getConditionMappings(citizenId.typeAndId(), conditionMappingDTO.conditionId.typeAndId());

        List<String> mappedIds = extractMappedIds(conditionMappingDTO);
        List<String> unMappedIds = extractUnMappedIds(conditionMappingDTO);

        // Update existing mappings; ids left in mappedIds get new mappings below
        for (ConditionMapping mapping : conditionMappings) {
            // Example: mappedIds [a, b], unMappedIds [c], stored mappings a (deleted), b (live), c
            // (live). Mapping a is revived and removed from the list, c is marked deleted, and b
            // is removed. mappedIds ends empty, so no new mapping is made. An unmapped id whose
            // mapping is already deleted matches no branch and stays as it is.
            if (mappedIds.contains(mapping.getRelatesTo().getId().getIdPart()) && mapping.getDeleted()) {
                mapping.setDeleted(false);
                // Removing the id marks it as handled, so the creation step below skips it.
                mappedIds.remove(mapping.getRelatesTo().getId().getIdPart());
            } else if (unMappedIds.contains(mapping.getRelatesTo().getId().getIdPart()) && !mapping.getDeleted()) {
                mapping.setDeleted(true);
            } else if (mappedIds.contains(mapping.getRelatesTo().getId().getIdPart())) {
                mappedIds.remove(mapping.getRelatesTo().getId().getIdPart());
            }
        }
        // Any id still listed has no stored mapping at all. A new mapping is created for each DTO
        // whose related id is still in the list.
        if (!mappedIds.isEmpty()) {
            conditionMappings.addAll(getMappingDtos(conditionMappingDTO).stream()
                    .filter(dto -> mappedIds.contains(dto.relatedId.getIdPart()))
                    .map(dto -> createNewMapping(conditionMappingDTO.conditionId, citizenId, dto.relatedId))
                    .collect(Collectors.toList()));
        }
        // All loaded mappings, changed or not, are sent together with the new ones in one
        // transaction bundle.
        fhirServiceWrapper.saveResourceBundleInTransaction(conditionMappings);
        // The result is read back from the server, so it reflects the stored state rather than the
        // submitted DTO.
        return getMappingsForCondition(citizenId, conditionMappingDTO.conditionId);
    }

    /**
     * Matches only on the id part of relatesTo, across live and deleted mappings. A soft-deleted
     * mapping therefore counts as existing and is left deleted.
     */
    public AssessmentConditionMappingDTO addActivityMappingIfNotExists(FHIRId citizenId, FHIRId conditionId, FHIRId activityId) throws ServiceException {
        boolean exists = getConditionMappings(citizenId.typeAndId(), conditionId.typeAndId())
                .stream()
                .anyMatch(mapping -> mapping.getRelatesTo().getId().getIdPart().equals(activityId.getIdPart()));
        if (!exists) {
            ConditionMapping mapping = createNewMapping(conditionId, citizenId, activityId);
            fhirServiceWrapper.saveResource(mapping);
        }
        return getMappingsForCondition(citizenId, conditionId);
    }

    /**
     * Applies the same reconcile logic from the related resource's side: stored mappings are
     * matched on their condition id against selected and unselected condition DTOs. The returned
     * list holds changed and new mappings but nothing is saved, so the caller must persist it.
     */
    public List<ConditionMapping> getMappingsToSave(FHIRId citizenId, FHIRId relatedResourceId, List<ConditionDTO> conditionsDtos) throws ServiceException {
        List<ConditionMapping> conditionMappingsForCitizenAndRelatedId = getConditionMappingsForCitizenAndRelatedId(citizenId.typeAndId(), relatedResourceId.typeAndId());

        List<String> selectedIds = conditionsDtos
                .stream().filter(dto -> dto.isSelected)
                .map(dto -> dto.id.getIdDt().getIdPart())
                .collect(Collectors.toList());
        List<String> unselectedIds = conditionsDtos
                .stream().filter(dto -> !dto.isSelected)
                .map(dto -> dto.id.getIdDt().getIdPart())
                .collect(Collectors.toList());

        for (ConditionMapping mapping : conditionMappingsForCitizenAndRelatedId) {
            if (selectedIds.contains(mapping.getCondition().getId().getIdPart()) && mapping.getDeleted()) {
                mapping.setDeleted(false);
                selectedIds.remove(mapping.getCondition().getId().getIdPart());
            } else if (unselectedIds.contains(mapping.getCondition().getId().getIdPart()) && !mapping.getDeleted()) {
                mapping.setDeleted(true);
            } else if (selectedIds.contains(mapping.getCondition().getId().getIdPart())) {
                selectedIds.remove(mapping.getCondition().getId().getIdPart());
            }
        }
        if (!selectedIds.isEmpty()) {
            // Each new mapping links the selected condition to relatedResourceId for this citizen.
            conditionMappingsForCitizenAndRelatedId.addAll(conditionsDtos.stream()
                    .filter(dto -> selectedIds.contains(dto.id.getIdPart()))
                    .map(dto -> createNewMapping(dto.id, citizenId, relatedResourceId))
                    .collect(Collectors.toList()));
        }
        return conditionMappingsForCitizenAndRelatedId;
    }

    /**
     * The deleted flag is sent as the token code "true" or "false". With false only live mappings
     * come back.
     */
    public List<ConditionMapping> getConditionMappings(String citizenId, Set<String> conditionIds, boolean deleted) throws ServiceException {
        return fhirServiceWrapper.searchForType(ConditionMapping.class,
                ConditionMapping.SUBJECT.hasId(citizenId),
                ConditionMapping.CONDITION.hasAnyOfIds(conditionIds),
                ConditionMapping.DELETED.exactly().code(Boolean.valueOf(deleted).toString()));
    }

    public List<ConditionMapping> getConditionMappingsForCitizen(String citizenId, boolean deleted) throws ServiceException {
        return fhirServiceWrapper.searchForType(ConditionMapping.class,
                ConditionMapping.SUBJECT.hasId(citizenId),
                ConditionMapping.DELETED.exactly().code(Boolean.valueOf(deleted).toString()));
    }

    /**
     * No deleted filter is applied, so soft-deleted mappings are returned too. getMappingsToSave
     * relies on this to revive them.
     */
    public List<ConditionMapping> getConditionMappingsForCitizenAndRelatedId(String citizenId, String relatedResourceId) throws ServiceException {
        return fhirServiceWrapper.searchForType(ConditionMapping.class,
                ConditionMapping.SUBJECT.hasId(citizenId),
                ConditionMapping.RELATESTO.hasId(relatedResourceId));
    }

    private List<ConditionMapping> getConditionMappings(String citizenId, String conditionId) throws ServiceException {
        return fhirServiceWrapper.searchForType(ConditionMapping.class,
                ConditionMapping.SUBJECT.hasId(citizenId),
                ConditionMapping.CONDITION.hasId(conditionId));
    }

    private List<ConditionMapping> getConditionMappings(String citizenId, String conditionId, boolean deleted) throws ServiceException {
        return fhirServiceWrapper.searchForType(ConditionMapping.class,
                ConditionMapping.SUBJECT.hasId(citizenId),
                ConditionMapping.CONDITION.hasId(conditionId),
                ConditionMapping.DELETED.exactly().code(Boolean.valueOf(deleted).toString()));
    }

    /**
     * A new mapping always starts with deleted set to false. Only the citizen reference is typed,
     * as CuraCitizen.
     */
    private ConditionMapping createNewMapping(FHIRId conditionId, FHIRId citizenId, FHIRId relatedResourceId){
        ConditionMapping mapping = new ConditionMapping();
        mapping.setCondition(conditionId.getReference());
        mapping.setCitizen(citizenId.getReference(CuraCitizen.class));
        mapping.setRelatesTo(relatedResourceId.getReference());
        mapping.setDeleted(false);
        return mapping;
    }

    /**
     * Care plans are read only when at least one unfinished activity belongs to a pathway.
     * Otherwise readWithIds is skipped and the mapper receives an empty list.
     */
    private void  populateMappedActivities(AssessmentConditionMappingDTO conditionMappingDTO, List<ConditionMapping> mappings, FHIRId citizenId) throws ServiceException {
        List<Activity> allNotFinishedActivities = activityService.getAllNotFinishedActivities(citizenId.getIdDt());
        List<IdDt> pathwayIds = allNotFinishedActivities.stream().filter(Activity::isInPathway).map(Activity::getPathwayId).collect(Collectors.toList());
        List<CuraCarePlan> carePlans = new ArrayList<>();
        if(!pathwayIds.isEmpty()) {
             carePlans.addAll(fhirServiceWrapper.readWithIds(CuraCarePlan.class, pathwayIds));
        }
        mapper.mapActivitiesOnDto(conditionMappingDTO, mappings,allNotFinishedActivities,carePlans);
    }

    /**
     * Each activity falls into exactly one of mappedIds or unMappedIds, according to its isMapped
     * flag.
     */
    private List<String> extractMappedIds(AssessmentConditionMappingDTO conditionMappingDTO) {
        return conditionMappingDTO.activities.stream()
                .filter(dto -> dto.isMapped)
                .map(dto -> dto.relatedId.getIdDt().getIdPart())
                .collect(Collectors.toList());
    }

    private List<String> extractUnMappedIds(AssessmentConditionMappingDTO conditionMappingDTO) {
        return conditionMappingDTO.activities.stream()
                .filter(dto -> !dto.isMapped)
                .map(dto -> dto.relatedId.getIdDt().getIdPart())
                .collect(Collectors.toList());
    }

    /**
     * Returns a copy, so callers can filter it without touching the DTO's own activities list.
     */
    private List<ConditionMappingDTO> getMappingDtos(AssessmentConditionMappingDTO dto) {
        return new ArrayList<>(dto.activities);
    }
}
