/*
 * Links a citizen's conditions to one activity, both for reading which conditions are shown and
 * already linked and for saving the user's choices. Two legacy kinds, health and functioning
 * conditions, keep their links in CuraConditionActivityMapping resources. Four
 * assessment-condition groups take theirs from one citizen-wide ConditionMapping list, matched by
 * activity id. Saving reads the citizen, builds one combined list of new or changed mapping
 * resources from the same six groups, and passes it to the FHIR wrapper in a single call. All
 * fields are final, and every call fetches fresh data through the injected services.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.activity.ActivityConditionsMappingDTO;
import com.privivio.cura.client.core.domain.activity.ConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionMappingService;
import com.privivio.cura.client.core.domain.assessmentconditions.ConditionTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.resources.wrapper.ConditionMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraConditionActivityMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

public class RelatedConditionActivitiesMappingService {

    /**
     * Used only in saveMapping: once to read the citizen resource and once to save the collected
     * resources.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    private final ConditionActivitiesMappingService conditionActivitiesMappingService;
    private final HealthConditionService healthConditionService;
    private final FunctionalAbilityService functionalAbilityService;
    /**
     * Each of the four FSIII services supplies the assessment conditions for one group (tab) of
     * the result and of the saved DTO.
     */
    private final FSIIIPreventiveConditionsService fsiiiPreventiveConditionsService;
    private final FSIIITrainingConditionsService fsiiiTrainingConditionsService;
    private final FSIIIFunctioningConditionsService fsiiiFunctioningConditionsService;
    private final FSIIIHealthConditionsService fsiiiHealthConditionsService;
    private final AssessmentConditionMappingService assessmentConditionMappingService;

    @Inject
    public RelatedConditionActivitiesMappingService(FhirServiceWrapper fhirServiceWrapper,
                                                    ConditionActivitiesMappingService conditionActivitiesMappingService,
                                                    HealthConditionService healthConditionService,
                                                    FunctionalAbilityService functionalAbilityService,
                                                    FSIIIPreventiveConditionsService fsiiiPreventiveConditionsService,
                                                    FSIIITrainingConditionsService fsiiiTrainingConditionsService,
                                                    FSIIIFunctioningConditionsService fsiiiFunctioningConditionsService,
                                                    FSIIIHealthConditionsService fsiiiHealthConditionsService,
                                                    AssessmentConditionMappingService assessmentConditionMappingService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.conditionActivitiesMappingService = conditionActivitiesMappingService;
        this.healthConditionService = healthConditionService;
        this.functionalAbilityService = functionalAbilityService;
        this.fsiiiPreventiveConditionsService = fsiiiPreventiveConditionsService;
        this.fsiiiTrainingConditionsService = fsiiiTrainingConditionsService;
        this.fsiiiFunctioningConditionsService = fsiiiFunctioningConditionsService;
        this.fsiiiHealthConditionsService = fsiiiHealthConditionsService;
        this.assessmentConditionMappingService = assessmentConditionMappingService;
    }

    /**
     * Get all mappable conditions for a citizen. A condition is mappable if it is active
     * or already selected for the activity.
     *
     * @param activityId Id of the activity.
     * @return DTO containing mappable conditions for all tabs for an activity.
     */
    public ActivityConditionsMappingDTO getMappedConditionsDataForActivity(FHIRId citizenId, FHIRId activityId) throws ServiceException, PlatformServiceException {
        // These mappings are fetched by the activity's reference. They are only used to set
        // isSelected on legacy conditions: any mapping whose condition id part equals a
        // condition's id part marks that condition as linked.
        Collection<ConditionActivitiesMappingModel> mappedConditionsToActivity = conditionActivitiesMappingService.getConditionMappingsForActivity(activityId.getReference());
        final Collection<CuraHealthCondition> healthConditions = healthConditionService.getAllCuraHealthConditionsForCitizen(Collections.emptyList(), citizenId.toIdDtNoVersion());
        final Collection<CuraFunctioningCondition> functionalAbilityConditions = functionalAbilityService.getAllFunctioningConditionsForCitizen(citizenId.toIdDtNoVersion());

        // Keeping active or selected conditions means an inactive condition still appears when it
        // is already linked. An inactive, unlinked condition is dropped from the result.
        final List<ConditionDTO> legacyHealthConditions = healthConditions.stream()
                .map(condition -> ConditionDTO.map(condition, isLegacyHealthConditionLinkedToActivity(condition, mappedConditionsToActivity)))
                .filter(dto -> dto.isActive || dto.isSelected)
                .collect(Collectors.toList());

        final List<ConditionDTO> legacyFunctionalAbilityConditions = functionalAbilityConditions.stream()
                .map(condition -> ConditionDTO.map(condition, isLegacyFunctionalConditionLinkedToActivity(condition, mappedConditionsToActivity)))
                .filter(dto -> dto.isActive || dto.isSelected)
                .collect(Collectors.toList());

        // Fetched once and shared by all four groups below. Because this list covers the whole
        // citizen, each match must check the activity id as well as the condition id.
        final var conditionMappings = assessmentConditionMappingService.getConditionMappingsForCitizen(citizenId.typeAndId(), false);
        final var mappedTrainingAssessmentConditions = collectAssessmentConditions(activityId, fsiiiTrainingConditionsService.getConditionsDTOForCitizen(citizenId), conditionMappings);
        final var mappedPreventiveAssessmentConditions = collectAssessmentConditions(activityId, fsiiiPreventiveConditionsService.getConditionsDTOForCitizen(citizenId), conditionMappings);
        final var mappedAdaptingAssessmentConditions = collectAssessmentConditions(activityId, fsiiiFunctioningConditionsService.getConditionsDTOForCitizen(citizenId), conditionMappings);
        final var mappedSupportingAssessmentConditions = collectAssessmentConditions(activityId, fsiiiHealthConditionsService.getConditionsDTOForCitizen(citizenId), conditionMappings);


        // The groups are passed positionally as preventive, training, functioning (adapting),
        // health (supporting). This is not the order they are computed above, so it must stay
        // aligned with the parameter order of ActivityConditionsMappingDTO.map.
        return ActivityConditionsMappingDTO.map(activityId, legacyHealthConditions, legacyFunctionalAbilityConditions, mappedPreventiveAssessmentConditions, mappedTrainingAssessmentConditions, mappedAdaptingAssessmentConditions, mappedSupportingAssessmentConditions);
    }

    /**
     * Maps each assessment condition to a ConditionDTO whose selected flag says whether the
     * citizen-wide mappings link it to this activity, then keeps only active or selected ones. An
     * empty input gives an empty list.
     */
    private List<ConditionDTO> collectAssessmentConditions(FHIRId activityId, Collection<? extends AssessmentConditionDTO> assessmentConditions, Collection<ConditionMapping> conditionMappings) {
        return assessmentConditions.stream()
                .map(dto -> ConditionDTO.map(dto, isAssessmentConditionLinkedToActivity(dto, activityId, conditionMappings)))
                .filter(dto -> dto.isActive || dto.isSelected)
                .collect(Collectors.toList());
    }

    /**
     * Fetched so that new legacy mappings can carry the citizen's reference.
     */
    private CuraCitizen getCuraCitizen(IdDt citizenId) throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraCitizen.class, citizenId);
    }

    /**
     * Compares only id parts, so resource type and version of the two ids are ignored. The isEmpty
     * check skips mappings that hold no health condition reference, such as those for a
     * functioning condition, before getId is read.
     */
    private boolean isLegacyHealthConditionLinkedToActivity(final CuraHealthCondition healthCondition, final Collection<ConditionActivitiesMappingModel> mappedConditions) {
        return mappedConditions.stream().anyMatch(model -> !model.getResource().getHealthCondition().isEmpty() && model.getResource().getHealthCondition().getId().getIdPart().equals(healthCondition.getId().getIdPart()));
    }

    /**
     * Mirror of the health check for functioning conditions: mappings without a functional-ability
     * reference are skipped, then id parts are compared.
     */
    private boolean isLegacyFunctionalConditionLinkedToActivity(final CuraFunctioningCondition functionalCondition, final Collection<ConditionActivitiesMappingModel> mappedConditions) {
        return mappedConditions.stream().anyMatch(model -> !model.getResource().getFunctionalAbilityCondition().isEmpty() && model.getResource().getFunctionalAbilityCondition().getId().getIdPart().equals(functionalCondition.getId().getIdPart()));
    }

    /**
     * Both ids must match. Example: a mapping from condition C1 to activity A2 leaves C1
     * unselected when the activity being viewed is A1, because the relatesTo id part A2 differs
     * from A1.
     */
    private boolean isAssessmentConditionLinkedToActivity(final AssessmentConditionDTO assessmentCondition, FHIRId activityId, final Collection<ConditionMapping> mappedConditions) {
        return mappedConditions.stream().anyMatch(mapping -> mapping.getCondition().getId().getIdPart().equals(assessmentCondition.id.getIdPart()) && mapping.getRelatesTo().getId().getIdPart().equals(activityId.getIdPart()));
    }

    /**
     * Save mapping for a citizen activity and condition.
     *
     * @param citizenId                       Id of a citizen.
     * @param activityRef                     Reference to citizen activity mapped to the condition.
     * @param activityConditionsMappingDTO    DTO containing selected conditions for all tabs for the activity.
     * @throws ServiceException In case of fhir exceptions
     */
    public void saveMapping(FHIRId citizenId, Reference<CuraGrantedProcedureRequest> activityRef, ActivityConditionsMappingDTO activityConditionsMappingDTO) throws ServiceException {
        final var curaCitizen = getCuraCitizen(citizenId.getIdDt());
        // Raw list so it can hold both the legacy CuraConditionActivityMapping resources and
        // whatever getMappingsToSave returns, in one bundle.
        final List resourcesToSave = new ArrayList<>();

        // save legacy conditions
        resourcesToSave.addAll(getUpdatedOrNewlyMappedHealthConditionsToActivity(curaCitizen.getReference(), activityRef, activityConditionsMappingDTO.legacyHealthConditions, conditionActivitiesMappingService.getHealthConditionActivitiesMappings(activityConditionsMappingDTO.legacyHealthConditions.stream().map(dto -> dto.id.getReference(CuraHealthCondition.class)).collect(Collectors.toSet()), false)));
        resourcesToSave.addAll(getUpdatedOrNewlyMappedFunctionalConditionsToActivity(curaCitizen.getReference(), activityRef, activityConditionsMappingDTO.legacyFunctionalConditions, conditionActivitiesMappingService.getFunctionalAbilityActivitiesMappings(activityConditionsMappingDTO.legacyFunctionalConditions.stream().map(dto -> dto.id.getReference(CuraFunctioningCondition.class)).collect(Collectors.toSet()), false)));

        // save assessment conditions
        final var allAssessmentConditions = Stream.of(activityConditionsMappingDTO.preventiveConditions, activityConditionsMappingDTO.trainingConditions, activityConditionsMappingDTO.functioningConditions, activityConditionsMappingDTO.healthConditions).flatMap(Collection::stream).collect(Collectors.toList());
        resourcesToSave.addAll(assessmentConditionMappingService.getMappingsToSave(citizenId, new FHIRId(activityRef.getId()), allAssessmentConditions));

        // Called only after every list is built. An exception in any earlier step, such as an
        // unsupported condition type, leaves nothing saved.
        fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToSave);
    }

    /**
     * Copies the map only to widen its key type to the raw Reference the shared helper accepts.
     * The source keys are unique, so toMap cannot hit a duplicate key.
     */
    private List<CuraConditionActivityMapping> getUpdatedOrNewlyMappedHealthConditionsToActivity(Reference<CuraCitizen> citizenRef, Reference<CuraGrantedProcedureRequest> activityRef, List<ConditionDTO> conditionList, Map<Reference<CuraHealthCondition>, ConditionActivitiesMappingModel> mappedConditionsToAnyActivity) {
        return getCuraConditionActivityMappingsToCreateOrUpdate(
                citizenRef,
                activityRef,
                conditionList,
                mappedConditionsToAnyActivity.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue)));
    }

    /**
     * Per condition: if a mapping resource already exists, it is updated; otherwise a new one is
     * created only when selected. Example with activity A1: H1 selected and already mapped to A2
     * gets A1 added; H2 selected and unmapped gets a new mapping; H3 unselected and unmapped adds
     * nothing.
     */
    private List<CuraConditionActivityMapping> getCuraConditionActivityMappingsToCreateOrUpdate(Reference<CuraCitizen> citizenRef,
                                                                                                Reference<CuraGrantedProcedureRequest> activityRef,
                                                                                                List<ConditionDTO> conditions,
                                                                                                Map<Reference, ConditionActivitiesMappingModel> mappedConditionsIdsToAnyActivity) {
        final var resourcesToSave = new ArrayList<CuraConditionActivityMapping>();
        for (ConditionDTO conditionDTO : conditions) {
            // The lookup depends on Reference equality between the DTO's reference and the map
            // keys. A mismatch sends an already-mapped condition to the create branch.
            if (mappedConditionsIdsToAnyActivity.containsKey(conditionDTO.id.getReference())) {
                updateCuraConditionActivityMapping(resourcesToSave, mappedConditionsIdsToAnyActivity.get(conditionDTO.id.getReference()), activityRef, conditionDTO.isSelected);
            } else if (conditionDTO.isSelected) {
                resourcesToSave.add(createCuraConditionActivityMapping(citizenRef, activityRef, conditionDTO));
            }
        }
        return resourcesToSave;
    }

    /**
     * Changes the existing model in place and queues its resource only when the activity list
     * actually changes. Selecting an already-linked condition or deselecting an unlinked one saves
     * nothing.
     */
    private void updateCuraConditionActivityMapping(List<CuraConditionActivityMapping> resourcesToSave, ConditionActivitiesMappingModel existingMappedCondition, Reference<CuraGrantedProcedureRequest> activityRef, boolean conditionIsSelected) {
        if (conditionIsSelected) {
            if (!existingMappedCondition.getMatchedActivities().contains(activityRef)) {
                existingMappedCondition.addActivity(activityRef);
                resourcesToSave.add(existingMappedCondition.getResource());
            }

        } else {
            if (existingMappedCondition.getMatchedActivities().contains(activityRef)) {
                existingMappedCondition.removeActivity(activityRef);
                resourcesToSave.add(existingMappedCondition.getResource());
            }
        }
    }

    private List<CuraConditionActivityMapping> getUpdatedOrNewlyMappedFunctionalConditionsToActivity(Reference<CuraCitizen> citizenRef, Reference<CuraGrantedProcedureRequest> activityRef, List<ConditionDTO> conditionList, Map<Reference<CuraFunctioningCondition>, ConditionActivitiesMappingModel> mappedConditionsToAnyActivity) {
        return getCuraConditionActivityMappingsToCreateOrUpdate(citizenRef, activityRef, conditionList, mappedConditionsToAnyActivity.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue)));
    }

    /**
     * Builds a fresh mapping holding only this activity and the citizen. Only HEALTH_CONDITION and
     * FUNCTIONAL_CONDITION are accepted; any other type throws IllegalArgumentException, which
     * aborts saveMapping before the save call.
     */
    private CuraConditionActivityMapping createCuraConditionActivityMapping(Reference<CuraCitizen> citizenRef, Reference<CuraGrantedProcedureRequest> activityRef, ConditionDTO conditionDTO) {
        final var activityConditionMapping = new CuraConditionActivityMapping();
        activityConditionMapping.addActivity(activityRef);
        if (conditionDTO.type == ConditionTypeEnum.HEALTH_CONDITION) {
            activityConditionMapping.setHealthCondition(conditionDTO.id.getReference());
        } else if (conditionDTO.type == ConditionTypeEnum.FUNCTIONAL_CONDITION) {
            activityConditionMapping.setFunctionalAbilityCondition(conditionDTO.id.getReference());
        } else {
            throw new IllegalArgumentException("Condition to activity mapping is not supported for type " + conditionDTO.type);
        }
        activityConditionMapping.setCitizen(citizenRef);
        return activityConditionMapping;
    }
}
