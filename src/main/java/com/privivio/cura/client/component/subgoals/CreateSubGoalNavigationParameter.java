/*
 * Navigation parameter for creating a sub-goal, carrying the parent goal's id, the citizen's id
 * and the target to return to afterwards.
 */
package com.privivio.cura.client.component.subgoals;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class CreateSubGoalNavigationParameter extends CreateNavigationParameter {
    private final FHIRId goalId;
    private final FHIRId citizenId;

    public CreateSubGoalNavigationParameter(
            FHIRId goalId,
            FHIRId citizenId,
            NavigationTarget callbackTarget
    ) {
        // The callback target goes to CreateNavigationParameter, and only the two ids are kept
        // here.
        super(callbackTarget);
        this.goalId = goalId;
        this.citizenId = citizenId;
    }

    public FHIRId getGoalId() {
        return goalId;
    }

    public FHIRId getCitizenId() {
        return citizenId;
    }
}
