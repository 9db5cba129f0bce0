/*
 * Navigation parameter that carries the list of sub-goal card DTOs from the dialog service to
 * SubGoalListDialogFragment.
 */
package com.privivio.cura.client.component.subgoals;

import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalCitizenCardItemDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;

import java.util.List;

public class SubGoalListNavigationParameter implements NavigationParameter {
    private final List<InitiativeSubGoalCitizenCardItemDTO> subGoalList;

    public SubGoalListNavigationParameter(List<InitiativeSubGoalCitizenCardItemDTO> subGoalList) {
        // Keeps the caller's list reference as given.
        this.subGoalList = subGoalList;
    }

    public List<InitiativeSubGoalCitizenCardItemDTO> getSubGoalList() {
        return subGoalList;
    }
}
