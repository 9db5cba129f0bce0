/*
 * Provides two ways to build GoalStatusLetterData: from a goal follow-up with an optional goal
 * status, or from a goal status alone. Both hand the nested initiative goal to
 * InitiativeGoalLetterDataMapper, together with a coding and the ResourceManager.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.domain.order.followup.GoalFollowUpDTO;
import com.privivio.cura.client.core.domain.order.status.GoalStatusDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;

public class GoalStatusLetterDataMapper {


    /**
     * goalFollowUp and its onComplete must be non-null, while goalStatus may be null. The
     * functional level and its coding are used only when currentFunctioningLevel is present;
     * otherwise the level stays "" and a null coding is passed to the initiative goal mapper.
     */
    public static GoalStatusLetterData map(GoalFollowUpDTO goalFollowUp,
                                           GoalStatusDTO goalStatus,
                                           CuraInitiativeGoal goal,
                                           ResourceManager resourceManager) {
        
        var result = new GoalStatusLetterData(goalFollowUp.id);
        
        // The completion action is stored as the resource text for onComplete.value, not as the
        // raw value.
        result.setGoalCompletionAction(resourceManager.getResource(goalFollowUp.onComplete.value));
        
        if (goalFollowUp.currentFunctioningLevel != null) {
            result.setCurrentFunctionalLevel(goalFollowUp.currentFunctioningLevel.value);
        }
        
        result.setInitiativeGoal(InitiativeGoalLetterDataMapper.map(goal, (goalFollowUp.currentFunctioningLevel==null)?null:goalFollowUp.currentFunctioningLevel.getCoding(), resourceManager));
        result.setNotesFromCaseWorker(goalFollowUp.notesFromAuthority);

        // Without a goal status, notesFromSupplier keeps its "" default.
        if (goalStatus != null) {
            result.setNotesFromSupplier(goalStatus.notesFromSupplier);
        }
        
        return result;
    }

    /**
     * Uses the goal status's expectedScore coding, so expectedScore must be non-null. The case
     * worker notes are filled from notesFromCitizen, and goalCompletionAction and
     * currentFunctionalLevel keep their "" defaults.
     */
    public static GoalStatusLetterData map(GoalStatusDTO goalStatus, CuraInitiativeGoal goal, ResourceManager resourceManager) {

        var result = new GoalStatusLetterData(goalStatus.id);
        
        result.setInitiativeGoal(InitiativeGoalLetterDataMapper.map(goal, goalStatus.expectedScore.getCoding(), resourceManager));
        result.setNotesFromCaseWorker(goalStatus.notesFromCitizen);
        result.setNotesFromSupplier(goalStatus.notesFromSupplier);

        return result;
    }

}
