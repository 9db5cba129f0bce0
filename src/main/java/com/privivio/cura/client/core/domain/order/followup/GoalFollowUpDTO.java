/*
 * Holds the client view of one goal follow-up. It combines the follow-up's own id, caseworker
 * text, completion action and current level with data read from its related initiative goal and
 * goal status. GoalFollowUpDTOMapper.map fills it, and EditFollowUpDTO keeps a list of these.
 */
package com.privivio.cura.client.core.domain.order.followup;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalFunctioningLevelOptionDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.FFBAndICSFunctioningLevel;
import com.privivio.cura.services.api.realvaluesets.FFBConditionAAPLevel3AndICSLevel2;
import com.privivio.cura.services.api.realvaluesets.VumGoalFollowUpCompletionActionType;
import com.privivio.cura.services.api.realvaluesets.VumGoalType;

import java.io.Serializable;
import java.util.List;

public class GoalFollowUpDTO implements Serializable {
    public FHIRId id;
    /**
     * True when the related goal's initiative purpose has the CHILDREN_AND_YOUTH shielding type.
     */
    public boolean isChildrenAndYouth;

    public FHIRId goalId;
    public String goalTitle;

    public String notesFromAuthority;

    /**
     * Null when the mapper receives no GoalStatus, because GoalStatusDataForFollowUpDTO.map
     * returns null for null input.
     */
    public GoalStatusDataForFollowUpDTO statusInfo;

    public CodeDTO<VumGoalFollowUpCompletionActionType> onComplete;
    public List<InitiativeGoalFunctioningLevelOptionDTO> themeOptions;

    public CodeDTO<FFBConditionAAPLevel3AndICSLevel2> primaryEvaluationTheme;
    public List<CodeDTO<FFBConditionAAPLevel3AndICSLevel2>> otherRelatedThemes;

    public String citizenDescription;

    public CodeDTO<VumGoalType> objective;
    public CodeDTO<FFBAndICSFunctioningLevel> transferredExpectedLevel;

    public CodeDTO<FFBAndICSFunctioningLevel> transferredFunctioningLevel;

    public CodeDTO<FFBAndICSFunctioningLevel> currentFunctioningLevel;
}
