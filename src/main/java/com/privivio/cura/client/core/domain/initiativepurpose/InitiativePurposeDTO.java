/*
 * Holds an initiative purpose on the client, with description, status and start date required by
 * validation, and collects the goal DTOs attached beneath it.
 */
package com.privivio.cura.client.core.domain.initiativepurpose;

import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.valuesets.ShieldingType;

import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InitiativePurposeDTO extends DTO {

    @NotNull
    public String description;

    public String comment;

    public ClientTimestampsDTO clientTimestampsDTO;

    @NotNull
    public GoalStatusEnum status;

    public String citizensMotivation;

    @NotNull
    public Date startDate;

    public Date endDate;

    public ShieldingType shieldingType;

    public List<InitiativeGoalDTO> initiativeGoals = new ArrayList<>();

    /**
     * Accepts only InitiativeGoalDTO children; passing any other DTO type fails with a
     * ClassCastException at the cast.
     */
    @Override
    protected void addChild(DTO child) {
        initiativeGoals.add((InitiativeGoalDTO)child);
    }

    public InitiativePurposeDTO() {
        status = GoalStatusEnum.PROPOSED;
    }

    public InitiativePurposeDTO(FHIRId citizenId) {
        this();
        this.citizenId = citizenId;
        this.status = GoalStatusEnum.PROPOSED;
    }
}
