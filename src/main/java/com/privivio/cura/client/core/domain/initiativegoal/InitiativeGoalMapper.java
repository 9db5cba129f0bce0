/*
 * Maps initiative goals between the server wrapper and InitiativeGoalDTO in both directions.
 * Reading copies fields, converts codings to CodeDTOs, resolves the follow-up organization and
 * granted activities from attached resources where present, and attaches optional client
 * timestamps looked up by goal id. Writing copies the editable fields back onto an existing
 * wrapper; the id and citizen are not written there.
 */
package com.privivio.cura.client.core.domain.initiativegoal;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.requestorder.GrantedActivityDTO;
import com.privivio.cura.client.core.domain.requestorder.GrantedActivityDTOMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.realvaluesets.FFBConditionAAPLevel3AndICSLevel2;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InitiativeGoalMapper extends DTOMapper<InitiativeGoalDTO, CuraInitiativeGoal> {

    /**
     * Timestamps are looked up by each goal's id, so a goal with no entry gets null timestamps;
     * output keeps input order.
     */
    public List<InitiativeGoalDTO> mapWithTimeStamps(List<CuraInitiativeGoal> curaInitiativeGoals, Map<IdDt, ClientTimestampsDTO> curaTimestampsMap) {
        List<InitiativeGoalDTO> dtos = new ArrayList<>();

        for (CuraInitiativeGoal curaInitiativeGoal : curaInitiativeGoals) {
            InitiativeGoalDTO dto = mapWithTimeStamps(curaInitiativeGoal, curaTimestampsMap.get(curaInitiativeGoal.getId()));
            dtos.add(dto);
        }
        return dtos;
    }

    public InitiativeGoalDTO mapWithTimeStamps(CuraInitiativeGoal curaInitiativeGoal, ClientTimestampsDTO clientTimestampsDTO) {
        InitiativeGoalDTO d = new InitiativeGoalDTO();
        d.id = new FHIRId(curaInitiativeGoal.getId());
        // The citizen and initiative purpose references must be present, since their ids are read
        // directly.
        d.citizenId = new FHIRId(curaInitiativeGoal.getCitizen().getId());
        d.initiativePurposeId = new FHIRId(curaInitiativeGoal.getInitiativePurpose().getId());
        d.description = curaInitiativeGoal.getDescription();
        d.comment = curaInitiativeGoal.getComment();
        d.status = curaInitiativeGoal.getStatus();
        d.objective = CodeDTO.mapDTO(curaInitiativeGoal.getObjective());
        d.startDate = curaInitiativeGoal.getStartDate();
        d.endDate = curaInitiativeGoal.getEndDate();
        d.endReason = curaInitiativeGoal.getEndReason();
        d.citizenDescriptionOfGoal = curaInitiativeGoal.getCitizenDescriptionOfGoal();
        d.primaryEvaluationTheme = CodeDTO.mapDTO(curaInitiativeGoal.getPrimaryEvaluationTheme());
        d.expectedScore = CodeDTO.mapDTO(curaInitiativeGoal.getExpectedScore());

        // Each other evaluation theme coding becomes its own CodeDTO; a goal with no themes gets
        // an empty, non-null list.
        List<CodeDTO<FFBConditionAAPLevel3AndICSLevel2>> otherThemes = new ArrayList<>();
        for (Coding otherTheme : curaInitiativeGoal.getOtherEvaluationThemes()) {
            otherThemes.add(CodeDTO.mapDTO(otherTheme));
        }

        d.otherEvaluationThemes = otherThemes;
        d.followupDate = curaInitiativeGoal.getFollowupDate();

        // The organization is mapped only when the reference has its resource attached, since the
        // name comes from it; otherwise the field is null even if an id is set.
        if (curaInitiativeGoal.getResponsibleFollowupOrganization().getResource() != null) {
            CuraOrganization organization = ((CuraOrganization) curaInitiativeGoal.getResponsibleFollowupOrganization().getResource());
            d.responsibleFollowupOrganization = new ReferenceDTO(new FHIRId(organization.getId()), organization.getName());
        } else {
            d.responsibleFollowupOrganization = null;
        }
        // Granted procedures whose resource is not attached become placeholder activities carrying
        // only their id.
        d.grantedActivities = Iterables.map(curaInitiativeGoal.getGrantedProcedures(), this::populateActivityOrCreateEmptyActivityWithId);

        d.shieldingType = curaInitiativeGoal.getShieldingType();
        d.clientTimestampsDTO = clientTimestampsDTO;
        return d;
    }

    public InitiativeGoalDTO mapWithTimeStampsAndPurposeTypeIncluded(CuraInitiativeGoal curaInitiativeGoal, ClientTimestampsDTO clientTimestampsDTO) {
        // Delegates unchanged to mapWithTimeStamps.
        return  mapWithTimeStamps(curaInitiativeGoal, clientTimestampsDTO);
    }

    public InitiativeGoalDTO mapWithoutPurposeType(CuraInitiativeGoal curaGoal) {
        // Maps without timestamps.
        return mapWithTimeStamps(curaGoal, null);
    }

    @Override
    public InitiativeGoalDTO map(CuraInitiativeGoal curaGoal) {
        // The plain map has no timestamps, so clientTimestampsDTO is null.
        return mapWithTimeStampsAndPurposeTypeIncluded(curaGoal, null);
    }

    @Override
    public CuraInitiativeGoal map(InitiativeGoalDTO d, CuraInitiativeGoal curaGoal) {
        // initiativePurposeId and objective must be non-null here, matching their @NotNull
        // markers, or this throws.
        curaGoal.setInitiativePurpose(d.initiativePurposeId.getReference());
        curaGoal.setDescription(d.description);
        curaGoal.setComment(d.comment);
        curaGoal.setStatus(d.status);
        // Only the activity ids are written back; grantedActivities must not be null.
        curaGoal.setGrantedProcedures(Iterables.map(d.grantedActivities, a -> a.id.getReference()));
        curaGoal.setObjective(d.objective.getCoding());
        curaGoal.setStartDate(d.startDate);
        curaGoal.setEndDate(d.endDate);
        curaGoal.setEndReason(d.endReason);
        curaGoal.setCitizenDescriptionOfGoal(d.citizenDescriptionOfGoal);

        // A null theme clears the stored theme.
        if (d.primaryEvaluationTheme != null) {
            curaGoal.setPrimaryEvaluationTheme(d.primaryEvaluationTheme.getCoding());
        } else {
            curaGoal.setPrimaryEvaluationTheme(null);
        }

        // Unlike the other optional codes, a null expected score leaves the wrapper's current
        // value as it is.
        if (d.expectedScore != null) {
            curaGoal.setExpectedScore(d.expectedScore.getCoding());
        }

        if (d.otherEvaluationThemes != null) {
            curaGoal.setOtherEvaluationThemes(Iterables.map(d.otherEvaluationThemes, CodeDTO::getCoding));
        } else {
            curaGoal.setOtherEvaluationThemes(null);
        }
        curaGoal.setFollowupDate(d.followupDate);
        // A null organization clears the stored reference.
        if (d.responsibleFollowupOrganization != null) {
            curaGoal.setResponsibleFollowupOrganization(d.responsibleFollowupOrganization.getReference());
        } else {
            curaGoal.setResponsibleFollowupOrganization(null);
        }
        curaGoal.setShieldingType(d.shieldingType);
        return curaGoal;
    }

    private GrantedActivityDTO populateActivityOrCreateEmptyActivityWithId(Reference<CuraGrantedProcedureRequest> activityId) {
        // When no resource is attached to the reference, only the id is kept.
        CuraGrantedProcedureRequest activity = activityId.getResource(CuraGrantedProcedureRequest.class);
        if (activity == null) {
            return createActivityWithOnlyId(FHIRId.valueOf(activityId.getId()));
        }
        return GrantedActivityDTOMapper.mapDTO(activity);
    }

    private GrantedActivityDTO createActivityWithOnlyId(FHIRId id) {
        // The constructor flag is passed as true for these id-only placeholders.
        GrantedActivityDTO grantedActivityDTO = new GrantedActivityDTO(true);
        grantedActivityDTO.id = id;
        return grantedActivityDTO;
    }
}
