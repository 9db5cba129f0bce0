/*
 * Converts between the FHIR-side CuraRequestDecisionRecommendation and
 * RequestDecisionRecommendationDTO in both directions. Reading copies ids, status, text, date and
 * case into a fresh DTO and maps only the goals whose references already hold a resource, without
 * their purpose type. Writing first asks the injected status permission service whether the
 * entity's current status may change to the DTO's status, and only then copies the DTO fields onto
 * the given entity.
 */
package com.privivio.cura.client.core.domain.requestdecisionrecommendation;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalMapper;
import com.privivio.cura.client.core.dto.DTOHelper;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecisionRecommendation;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;

import javax.inject.Inject;

public class RequestDecisionRecommendationMapper extends DTOMapper<RequestDecisionRecommendationDTO, CuraRequestDecisionRecommendation> {
    private final RequestDecisionRecommendationStatusPermissionService requestDecisionRecommendationStatusPermissionService;

    @Inject
    public RequestDecisionRecommendationMapper(RequestDecisionRecommendationStatusPermissionService requestDecisionRecommendationStatusPermissionService){
        this.requestDecisionRecommendationStatusPermissionService = requestDecisionRecommendationStatusPermissionService;
    }

    @Override
    public RequestDecisionRecommendationDTO map(CuraRequestDecisionRecommendation requestDecisionRecommendation) {
        InitiativeGoalMapper initiativeGoalMapper = new InitiativeGoalMapper();

        RequestDecisionRecommendationDTO requestDecisionRecommendationDTO = new RequestDecisionRecommendationDTO();
        // Ids are wrapped from the entity, so getCitizen and getCase must return non-null
        // resources or mapping throws.
        requestDecisionRecommendationDTO.id = new FHIRId(requestDecisionRecommendation.getId());
        requestDecisionRecommendationDTO.citizenId = new FHIRId(requestDecisionRecommendation.getCitizen().getId());
        requestDecisionRecommendationDTO.status = requestDecisionRecommendation.getStatus();
        requestDecisionRecommendationDTO.description = requestDecisionRecommendation.getDescription();
        requestDecisionRecommendationDTO.conclusion = requestDecisionRecommendation.getConclusion();
        requestDecisionRecommendationDTO.creationDate = requestDecisionRecommendation.getCreationDate();
        requestDecisionRecommendationDTO.caseId = new FHIRId(requestDecisionRecommendation.getCase().getId());
        // The list is always created, even when there are no goals, so callers can iterate it
        // without a null check.
        requestDecisionRecommendationDTO.initiativeGoals = new ArrayList<>();
        for (Reference<CuraInitiativeGoal> goalReference : requestDecisionRecommendation.getInitiativeGoals()) {
            CuraInitiativeGoal curaInitiativeGoal = goalReference.getResource(CuraInitiativeGoal.class);
            // A reference whose getResource yields null is skipped, so the DTO can list fewer
            // goals than the entity references; goals appear only if their resources were loaded
            // before mapping.
            if ( curaInitiativeGoal!= null ) {
                // Let the caller deal with the purposes.
                requestDecisionRecommendationDTO.initiativeGoals.add(initiativeGoalMapper.mapWithoutPurposeType(curaInitiativeGoal));
            }
        }

        return requestDecisionRecommendationDTO;
    }

    /**
     * Same as map, then overwrites timestampsDTO with the given value, which may be null.
     */
    public RequestDecisionRecommendationDTO mapWithTimestamps(CuraRequestDecisionRecommendation goal, ClientTimestampsDTO clientTimestampsDTO){
        RequestDecisionRecommendationDTO goalDTO = map(goal);
        goalDTO.timestampsDTO =  clientTimestampsDTO;
        return goalDTO;
    }

    @Override
    public CuraRequestDecisionRecommendation map(RequestDecisionRecommendationDTO dto, CuraRequestDecisionRecommendation requestDecisionRecommendation) throws ServiceException {
        // The check runs before any setter, so a refused transition throws IllegalStateException
        // and leaves the entity unchanged.
        if( !requestDecisionRecommendationStatusPermissionService.isTransitionAvailable(requestDecisionRecommendation.getStatus(), dto.status) ) {
            throw new IllegalStateException("Status transition from is not allowed");
        }

        requestDecisionRecommendation.setStatus(dto.status);
        requestDecisionRecommendation.setDescription(dto.description);
        requestDecisionRecommendation.setConclusion(dto.conclusion);
        requestDecisionRecommendation.setCreationDate(dto.creationDate);
        // dto.caseId must be non-null here, since getReference is called on it directly.
        requestDecisionRecommendation.setCase(dto.caseId.getReference(CuraCase.class));
        requestDecisionRecommendation.setInitiativeGoals(DTOHelper.getReferences(CuraInitiativeGoal.class, dto.initiativeGoals));

        return requestDecisionRecommendation;
    }
}
