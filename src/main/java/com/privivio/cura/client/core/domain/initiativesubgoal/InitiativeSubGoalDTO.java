/*
 * Editable form of a sub-goal, tied to a parent goal and a provider organization, with dates,
 * description, assessment, status and the id of its inline observation.
 */
package com.privivio.cura.client.core.domain.initiativesubgoal;

import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;

import jakarta.validation.constraints.NotNull;

import java.util.Date;

public class InitiativeSubGoalDTO extends InitiativeSubGoalBaseDTO {

    /**
     * The parent of a sub-goal is its goal, so goalId is reported.
     */
    @Override
    protected FHIRId getParentId() {
        return goalId;
    }

    public InitiativeSubGoalDTO() {
    }

    /**
     * Leaves startDate unset; the service's factory method fills it with the current time.
     */
    public InitiativeSubGoalDTO(FHIRId citizenId, FHIRId goalId, ReferenceDTO providerId) {
        this();
        this.citizenId = citizenId;
        this.goalId = goalId;
        this.provider = providerId;
    }

    @NotNull
    public FHIRId goalId;
    public String goalTitle;

    @NotNull
    public Date startDate;
    public Date targetDate;
    @NotNull
    public ReferenceDTO provider;


    @NotNull
    public String description;
    public String supplierAssessment;
    public Date followupDate;

    /**
     * New sub-goals start as ACCEPTED unless changed.
     */
    public GoalStatusEnum status = GoalStatusEnum.ACCEPTED;

    @NotNull
    public FHIRId inlineObservationId;

    public ClientTimestampsDTO timestamps;
}
