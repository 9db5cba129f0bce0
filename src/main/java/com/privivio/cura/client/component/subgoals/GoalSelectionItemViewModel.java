/*
 * View model for one row of the goal selection list, showing a goal's purpose and title and
 * opening the sub-goal creation dialog when the row is chosen.
 */
package com.privivio.cura.client.component.subgoals;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalSelectionDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class GoalSelectionItemViewModel {
    /**
     * Both labels are filled once, in the constructor, from the DTO, so later changes to the DTO's
     * title fields do not reach the labels.
     */
    private final LabelWidgetViewModel purposeTitle = new LabelWidgetViewModel();
    private final LabelWidgetViewModel goalTitle = new LabelWidgetViewModel();
    private final NavigationService navigationService;
    /**
     * Kept so that navigation can read the goal and citizen ids when the row is chosen.
     */
    private final InitiativeGoalSelectionDTO dto;

    public GoalSelectionItemViewModel(NavigationService navigationService, InitiativeGoalSelectionDTO dto) {
        this.navigationService = navigationService;
        this.dto = dto;
        this.purposeTitle.setValue(dto.purposeTitle);
        this.goalTitle.setValue(dto.goalTitle);
    }

    public LabelWidgetViewModel getPurposeTitle() {
        return purposeTitle;
    }

    public LabelWidgetViewModel getGoalTitle() {
        return goalTitle;
    }

    public void navigateToCreateSubgoalDialog() {
        // Opens SUBGOAL_DIALOG with the row's goal id and citizen id, and sets CITIZEN_CONTEXT
        // with CitizenOverviewPageViewModel as the place to return to after creation.
        navigationService.navigateTo(NavigationNameValue.SUBGOAL_DIALOG, new CreateSubGoalNavigationParameter(
                dto.id,
                dto.citizenId,
                new NavigationTarget(
                NavigationNameValue.CITIZEN_CONTEXT,
                CitizenOverviewPageViewModel.class
                )
        ));
    }
}
