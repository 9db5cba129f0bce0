/*
 * Converts sub-goal wrappers to DTOs and back. Reading copies ids, references and scalar fields,
 * and takes the goal title and provider name from included resources when they are present.
 * Overloads add timestamps and the inline observation id on top of the basic mapping. Writing sets
 * the citizen, goal and provider references and the scalar fields on an existing wrapper.
 */
package com.privivio.cura.client.core.domain.initiativesubgoal;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InitiativeSubGoalMapper extends DTOMapper<InitiativeSubGoalDTO, CuraInitiativeSubGoal> {
    @Override
    public InitiativeSubGoalDTO map(CuraInitiativeSubGoal fhirWrapper) {
        final InitiativeSubGoalDTO dto = new InitiativeSubGoalDTO();
        CuraInitiativeGoal goal = fhirWrapper.getGoal().getResource(CuraInitiativeGoal.class);
        dto.id = new FHIRId(fhirWrapper.getId());
        dto.goalId = new FHIRId(fhirWrapper.getGoal().getId());
        // The goal resource is absent when the read did not include it; goalTitle then stays null,
        // while goalId still comes from the reference.
        if (goal != null) {
            dto.goalTitle = goal.getDescription();
        }
        dto.citizenId = new FHIRId(fhirWrapper.getCitizen().getId());
        // Without an included provider resource, the DTO's provider stays null.
        if (fhirWrapper.getProvider().getResource() != null) {
            CuraOrganization organization = fhirWrapper.getProvider().getResource(CuraOrganization.class);
            dto.provider = new ReferenceDTO(new FHIRId(organization.getId()), organization.getName());
        }
        dto.description = fhirWrapper.getDescription();
        dto.followupDate = fhirWrapper.getFollowupDate();
        dto.startDate = fhirWrapper.getStart();
        dto.status = fhirWrapper.getStatus();
        dto.targetDate = fhirWrapper.getTarget();
        dto.supplierAssessment = fhirWrapper.getConclusion();

        return dto;
    }

    public List<InitiativeSubGoalDTO> map(List<CuraInitiativeSubGoal> wrappers, Map<IdDt, ClientTimestampsDTO> timestampsMap) {
        List<InitiativeSubGoalDTO> dtos = new ArrayList<>();

        wrappers.forEach(fhirWrapper -> {
            // Timestamps are looked up by the wrapper's IdDt; a wrapper with no entry gets null
            // timestamps.
            dtos.add(map(fhirWrapper, timestampsMap.get(fhirWrapper.getId())));
        });

        return dtos;
    }

    public InitiativeSubGoalDTO map(CuraInitiativeSubGoal fhirWrapper, ClientTimestampsDTO timestamps) {
        // Builds on the basic mapping, then attaches the given timestamps, which may be null.
        final InitiativeSubGoalDTO dto = map(fhirWrapper);

        dto.timestamps = timestamps;
        return dto;
    }

    public InitiativeSubGoalDTO map(CuraInitiativeSubGoal fhirWrapper, ClientTimestampsDTO timestamps, CuraDynamicObservation inlineObservation) {
        final InitiativeSubGoalDTO dto = map(fhirWrapper, timestamps);

        // Without an inline observation the id is left null.
        if (inlineObservation != null) {
            dto.inlineObservationId = new FHIRId(inlineObservation.getId());
        }

        return dto;
    }

    @Override
    public CuraInitiativeSubGoal map(InitiativeSubGoalDTO dto, CuraInitiativeSubGoal fhirWrapper) {
        // citizenId, goalId and provider with its id must all be set, as each is dereferenced. The
        // id, goal title, timestamps and observation fields are not written back.
        fhirWrapper.setCitizen(dto.citizenId.getReference());

        fhirWrapper.setGoal(dto.goalId.getReference());

        fhirWrapper.setProvider(dto.provider.id.getReference());

        fhirWrapper.setDescription(dto.description);
        fhirWrapper.setFollowupDate(dto.followupDate);
        fhirWrapper.setStart(dto.startDate);
        fhirWrapper.setStatus(dto.status);
        fhirWrapper.setTarget(dto.targetDate);
        fhirWrapper.setConclusion(dto.supplierAssessment);

        return fhirWrapper;
    }
}
