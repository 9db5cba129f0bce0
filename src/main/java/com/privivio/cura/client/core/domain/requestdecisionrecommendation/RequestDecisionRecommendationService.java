/*
 * Loads, saves and assembles request decision recommendations for cases and citizens, turning FHIR
 * resources into DTOs with goals, purpose and client timestamps. Reads go through
 * FhirServiceWrapper and then the mapper, which keeps only goals whose resources are loaded, so
 * each read path either reads the goals by id or searches with goal includes before mapping. After
 * mapping, setupPurposeAndGoalDTOs fetches all purposes of the mapped goals in one call and gives
 * each recommendation the purpose of its first goal. Saving goes through DTOService with the same
 * mapper.
 */
package com.privivio.cura.client.core.domain.requestdecisionrecommendation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalDTO;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeDTO;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeService;
import com.privivio.cura.client.core.dto.DTOHelper;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecisionRecommendation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class RequestDecisionRecommendationService {
    private final DTOService<RequestDecisionRecommendationDTO, CuraRequestDecisionRecommendation> dtoService;
    private final RequestDecisionRecommendationMapper requestDecisionRecommendationMapper;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final InitiativePurposeService initiativePurposeService;
    private final TimestampService timestampService;

    /**
     * The mapper is built here from the injected permission service rather than injected itself,
     * so saves and reads share one mapper per service.
     */
    @Inject
    public RequestDecisionRecommendationService(DTOService dtoService,
                                                RequestDecisionRecommendationStatusPermissionService requestDecisionRecommendationStatusPermissionService,
                                                InitiativePurposeService initiativePurposeService, TimestampService timestampService, FhirServiceWrapper fhirServiceWrapper){
        this.dtoService = dtoService;
        this.requestDecisionRecommendationMapper = new RequestDecisionRecommendationMapper(requestDecisionRecommendationStatusPermissionService);
        this.initiativePurposeService = initiativePurposeService;
        this.timestampService = timestampService;
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    public RequestDecisionRecommendationDTO createNewRequestDecisionRecommendationDTO(FHIRId subjectFhirId, FHIRId caseFhirId){
        // Nothing is persisted; the DTO stays unsaved until it is passed to
        // saveRequestDecisionRecommendation.
        return new RequestDecisionRecommendationDTO(subjectFhirId, caseFhirId);
    }

    public FHIRId saveRequestDecisionRecommendation(RequestDecisionRecommendationDTO requestDecisionRecommendationDTO) throws ServiceException {
        return dtoService.save(requestDecisionRecommendationDTO, CuraRequestDecisionRecommendation.class ,requestDecisionRecommendationMapper);
    }

    public RequestDecisionRecommendationDTO getRequestDecisionRecommendation(FHIRId fhirId) throws ServiceException {
        CuraRequestDecisionRecommendation curaRequestDecisionRecommendation = fhirServiceWrapper.readWithId(CuraRequestDecisionRecommendation.class, fhirId.getIdDt());
        // Goals are read and re-attached before mapping; without this step the mapper would skip
        // goals whose references hold no resource.
        addInitiativeGoalsToRequestDecisionRecommendation(curaRequestDecisionRecommendation);
        RequestDecisionRecommendationDTO requestDecisionRecommendationDTO = requestDecisionRecommendationMapper.map(curaRequestDecisionRecommendation);
        requestDecisionRecommendationDTO.timestampsDTO = timestampService.getClientTimestamps(curaRequestDecisionRecommendation);
        // Wrapping the single DTO in a list reuses the batch purpose lookup.
        setupPurposeAndGoalDTOs(Collections.singletonList(requestDecisionRecommendationDTO));
        return requestDecisionRecommendationDTO;
    }

    public List<CuraRequestDecisionRecommendation> getCuraRequestDecisionRecommendationAndGoalsForCases(List<String> caseIds) throws ServiceException {
        // Returns raw resources without mapping, timestamps or purposes; the includes ask for
        // goals and their follow-up organization in the same search.
        return fhirServiceWrapper.searchForType(CuraRequestDecisionRecommendation.class, Arrays.asList(CuraRequestDecisionRecommendation.INCLUDE_INITIATIVEGOAL,
                CuraInitiativeGoal.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION.asRecursive()), CuraRequestDecisionRecommendation.CASE.hasAnyOfIds(caseIds));
    }

    public List<RequestDecisionRecommendationDTO> getRequestDecisionRecommendationAndGoalsForCases(List<String> caseIds) throws ServiceException {
        List<CuraRequestDecisionRecommendation> recommendations = fhirServiceWrapper.searchForType(CuraRequestDecisionRecommendation.class, Arrays.asList(CuraRequestDecisionRecommendation.INCLUDE_INITIATIVEGOAL,
                CuraInitiativeGoal.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION.asRecursive()), CuraRequestDecisionRecommendation.CASE.hasAnyOfIds(caseIds));
        // Timestamps are fetched in one call for all results and matched back per resource; a
        // resource missing from the map gets a null timestampsDTO.
        Map<CuraRequestDecisionRecommendation, ClientTimestampsDTO> timestamps = timestampService.getClientTimestamps(recommendations);
        List<RequestDecisionRecommendationDTO> recommendationDTOS = new ArrayList<>();
        for( CuraRequestDecisionRecommendation recommendation : recommendations){
            RequestDecisionRecommendationDTO dto = requestDecisionRecommendationMapper.map(recommendation);
            dto.timestampsDTO = timestamps.get(recommendation);
            recommendationDTOS.add(dto);
        }
        // Purposes for every recommendation are resolved together here rather than per DTO.
        setupPurposeAndGoalDTOs(recommendationDTOS);
        return recommendationDTOS;
    }

    public RequestDecisionRecommendationDTO getRequestDecisionRecommendationAndGoalsForCase(String caseId) throws ServiceException {
        List<CuraRequestDecisionRecommendation> recommendations = fhirServiceWrapper.searchForType(CuraRequestDecisionRecommendation.class, Arrays.asList(CuraRequestDecisionRecommendation.INCLUDE_INITIATIVEGOAL,
                CuraInitiativeGoal.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION.asRecursive()), CuraRequestDecisionRecommendation.CASE.hasAnyOfIds(caseId));
        // Only the first search result is used if a case has several recommendations, and with
        // none the method returns null. Client timestamps are not fetched on this path.
        Optional<CuraRequestDecisionRecommendation> value = recommendations.stream().findFirst();
        if( value.isPresent() ) {
            RequestDecisionRecommendationDTO dto = requestDecisionRecommendationMapper.map(value.get());
            setupPurposeAndGoalDTOs(Collections.singletonList(dto));
            return dto;
        }
        return null;
    }

    public List<CuraRequestDecisionRecommendation> getCuraRequestDecisionRecommendationForCitizen(FHIRId subjectFhirId) throws ServiceException {
        // Searches by the subject's id part and returns unmapped resources, with no goal includes.
        return fhirServiceWrapper.searchForType(CuraRequestDecisionRecommendation.class,  CuraRequestDecisionRecommendation.SUBJECT.hasId(subjectFhirId.getIdPart()));
    }

    public List<String> getPurposeDescriptions(String caseId, List<InitiativeGoalDTO> goals) throws ServiceException {
        // May pass null on to the overload when the case has no recommendation, which then falls
        // back to the goals.
        RequestDecisionRecommendationDTO recommendationDTO = getRequestDecisionRecommendationAndGoalsForCase(caseId);
        return getPurposeDescriptions(recommendationDTO, goals);
    }

    public List<String> getPurposeDescriptions(RequestDecisionRecommendationDTO recommendationDTO, List<InitiativeGoalDTO> goals) throws ServiceException {
        // A non-blank purpose description on the recommendation wins as a one-item list. Otherwise
        // purposes are looked up from the goals' purpose ids and blank descriptions are dropped;
        // for example, goals pointing at purposes described as "Walk daily" and " " give ["Walk
        // daily"]. Each goal needs a non-null initiativePurposeId.
        if( recommendationDTO != null && recommendationDTO.initiativePurpose != null && StringUtils.isNotBlank(recommendationDTO.initiativePurpose.description)){
            return Arrays.asList(recommendationDTO.initiativePurpose.description);
        }
        return initiativePurposeService.getPurposesByIds(goals.stream().map(goal -> goal.initiativePurposeId.getIdDt()).collect(Collectors.toList()))
                .stream().filter(p -> StringUtils.isNotBlank(p.description)).map(p -> p.description).collect(Collectors.toList());
    }
    /**
     * Gathers goals and purpose ids across all given DTOs so one getPurposesByIds call serves them
     * all; DTOHelper.addChildrenToParents then links the fetched purposes with the goals. Each DTO
     * needs a non-null initiativeGoals list, as the mapper provides, and each goal a non-null
     * initiativePurposeId.
     */
    private void setupPurposeAndGoalDTOs(List<RequestDecisionRecommendationDTO> requestDecisionRecommendationDTOS) throws ServiceException {
        List<InitiativeGoalDTO> goals = new ArrayList<>();
        List<IdDt> purposeIds = new ArrayList<>();
        for (RequestDecisionRecommendationDTO recommendation : requestDecisionRecommendationDTOS) {
            for( InitiativeGoalDTO initiativeGoal : recommendation.initiativeGoals) {
                goals.add(initiativeGoal);
                purposeIds.add(initiativeGoal.initiativePurposeId.getIdDt());
            }
        }
        List<InitiativePurposeDTO> purposes = initiativePurposeService.getPurposesByIds(purposeIds);
        DTOHelper.addChildrenToParents(purposes, goals);
        Map<String, InitiativePurposeDTO> purposeMap = new HashMap<>();
        for (InitiativePurposeDTO purpose : purposes) {
            // Keyed by id part, so a purpose fetched twice keeps the last entry and lookups ignore
            // any version in the goal's id.
            purposeMap.put(purpose.id.getIdPart(), purpose);
        }
        for (RequestDecisionRecommendationDTO recommendation : requestDecisionRecommendationDTOS) {
            if( recommendation.initiativeGoals.size() > 0 ) {
                // The recommendation takes its first goal's purpose, and the other goals' purposes
                // are not compared. With no goals, initiativePurpose is left as it was, and a
                // purpose id that the lookup did not return yields null.
                recommendation.initiativePurpose = purposeMap.get(recommendation.initiativeGoals.get(0).initiativePurposeId.getIdPart());
            }
        }
    }

    /**
     * Replaces the goal references with references taken from the goals read by their ids, so the
     * mapper finds loaded resources behind them.
     */
    private void addInitiativeGoalsToRequestDecisionRecommendation(CuraRequestDecisionRecommendation curaRequestDecisionRecommendation) throws ServiceException {// Populate the recommendation's goals.
        List<IdDt> barrierIds = curaRequestDecisionRecommendation.getInitiativeGoals().stream().map(d -> d.getId()).collect(Collectors.toList());
        curaRequestDecisionRecommendation.setInitiativeGoals(fhirServiceWrapper.readWithIds(CuraInitiativeGoal.class, barrierIds).stream().map(g -> g.getReference()).collect(Collectors.toList()));
    }

    public RequestDecisionRecommendationDTO getVersionedRequestDecisionRecommendation(FHIRId fhirId) throws ServiceException {
        // Uses vReadWithId instead of readWithId, so the version carried in fhirId is read; the
        // remaining steps match getRequestDecisionRecommendation.
        CuraRequestDecisionRecommendation curaRequestDecisionRecommendation = fhirServiceWrapper.vReadWithId(CuraRequestDecisionRecommendation.class, fhirId.getIdDt());
        addInitiativeGoalsToRequestDecisionRecommendation(curaRequestDecisionRecommendation);
        ClientTimestampsDTO timestampsDto = timestampService.getClientTimestamps(curaRequestDecisionRecommendation);
        // mapWithTimestamps sets the timestamps as part of mapping, which matches the assignment
        // after map in getRequestDecisionRecommendation.
        RequestDecisionRecommendationDTO requestDecisionRecommendationDTO = requestDecisionRecommendationMapper.mapWithTimestamps(curaRequestDecisionRecommendation, timestampsDto);
        setupPurposeAndGoalDTOs(Collections.singletonList(requestDecisionRecommendationDTO));
        return requestDecisionRecommendationDTO;
    }
}
