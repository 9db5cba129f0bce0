/*
 * Holds the goal and subgoal title labels for one subgoal in a selection list and, on request,
 * opens the shared observation selector for that subgoal.
 */
package com.privivio.cura.client.component.subgoals;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalCitizenCardItemDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * A lighter version of {@link SubgoalsCardItemViewModel}
 */
public class SubgoalSelectionItemViewModel {

  /**
   * Both labels are filled once in the constructor from the DTO's goalTitle and subGoalTitle and
   * are never updated here.
   */
  private final LabelWidgetViewModel goalTitle = new LabelWidgetViewModel();
  private final LabelWidgetViewModel subGoalTitle = new LabelWidgetViewModel();

  private final InitiativeSubGoalCitizenCardItemDTO dto;
  /**
   * Shared with other items; this class only calls showSelectorForObservations on it and keeps no
   * selection state of its own.
   */
  private final DynamicObservationSelectObservationViewModel selectObservationViewModel;

  public SubgoalSelectionItemViewModel(final InitiativeSubGoalCitizenCardItemDTO dto,
                                       final DynamicObservationSelectObservationViewModel selectObservationViewModel) {
    this.dto = dto;
    this.selectObservationViewModel = selectObservationViewModel;

    this.goalTitle.setValue(dto.goalTitle);
    this.subGoalTitle.setValue(dto.subGoalTitle);
  }

  public LabelWidgetViewModel getGoalTitle() {
    return goalTitle;
  }

  public LabelWidgetViewModel getSubGoalTitle() {
    return subGoalTitle;
  }

  /**
   * Lets the shared observation selection viewmodel show the observation selector for this subgoal
   */
  public void navigateToCreateObservationDialog() {
    NavigationTarget citizenContextTarget = new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT);
    NavigationTarget subgoalDialogTarget = new NavigationTarget(NavigationNameValue.SUBGOAL_DIALOG);

    // Scopes the selector to the subgoal's id reference with ObservationCategory.SUB_GOAL and
    // passes the citizen context and subgoal dialog targets, with null as the last argument. The
    // call is identical to CreateObservationAction.execute in SubgoalsCardItemViewModel, so the
    // two should change together.
    selectObservationViewModel.showSelectorForObservations(ResourceContext.create(dto.id.getReference()),
        ObservationCategory.SUB_GOAL,
        citizenContextTarget,
        subgoalDialogTarget,
        null);
  }
}
