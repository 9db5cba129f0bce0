/*
 * Client-side form of an initiative goal, linked to its parent initiative purpose and holding
 * sub-goals as children. The @NotNull fields mark what validation requires, and the inherited
 * parent and child hooks let generic DTO code find the purpose id and attach sub-goals here.
 */
package com.privivio.cura.client.core.domain.initiativegoal;

import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalDTO;
import com.privivio.cura.client.core.domain.requestorder.GrantedActivityDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.realvaluesets.FFBAndICSFunctioningLevel;
import com.privivio.cura.services.api.realvaluesets.FFBConditionAAPLevel3AndICSLevel2;
import com.privivio.cura.services.api.valuesets.ShieldingType;

import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InitiativeGoalDTO extends DTO {
    @NotNull
    public FHIRId initiativePurposeId;

    /**
     * Lists start empty so addChild and mapping code can append without null checks.
     */
    public List<InitiativeSubGoalDTO> subGoals = new ArrayList<>();
    public List<GrantedActivityDTO> grantedActivities = new ArrayList<>();
    @NotNull
    public GoalStatusEnum status = GoalStatusEnum.PROPOSED;
    @NotNull
    public String description;
    public String comment;
    @NotNull
    public CodeDTO objective;
    @NotNull
    public Date startDate;
    public Date endDate;
    public String endReason;
    public String citizenDescriptionOfGoal;
    public CodeDTO<FFBConditionAAPLevel3AndICSLevel2> primaryEvaluationTheme;
    public CodeDTO<FFBAndICSFunctioningLevel> expectedScore;
    public List<CodeDTO<FFBConditionAAPLevel3AndICSLevel2>> otherEvaluationThemes;
    public Date followupDate ;
    public ReferenceDTO responsibleFollowupOrganization;

    public ShieldingType shieldingType;

    public CodeDTO<FFBAndICSFunctioningLevel> transferredFunctioningLevel;

    /**
     * InitiativeGoalMapper neither reads nor writes this field or transferredFunctioningLevel.
     */
    public List<InitiativeGoalFunctioningLevelOptionDTO> themeOptions;
    public ClientTimestampsDTO clientTimestampsDTO;

    public InitiativeGoalDTO() {}

    /**
     * Pre-fills the citizen, parent purpose and follow-up organization for a new goal; all other
     * fields keep their defaults.
     */
    public InitiativeGoalDTO(FHIRId citizenId, FHIRId initiativePurposeId, ReferenceDTO responsibleFollowupOrganization) {
        this();
        this.citizenId = citizenId;
        this.initiativePurposeId = initiativePurposeId;
        this.responsibleFollowupOrganization = responsibleFollowupOrganization;
    }

    /**
     * The parent in the DTO tree is the initiative purpose.
     */
    @Override protected FHIRId getParentId() {
        return initiativePurposeId;
    }

    @Override protected void addChild(DTO child) {
        // Every child is cast to InitiativeSubGoalDTO, so adding any other DTO type throws a
        // ClassCastException.
        subGoals.add((InitiativeSubGoalDTO) child);
    }
}
