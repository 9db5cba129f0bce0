/*
 * Backs one subgoal card: it shows goal, subgoal and provider labels taken from a DTO and offers
 * popup actions to edit the subgoal, record an observation or view its observations. The
 * constructor decides once, from the WriteSubGoal permission, which actions exist. The details
 * navigation and the show-observations action check that permission again each time they run. The
 * action classes are inner, non-static classes, so they read the outer resourceManager,
 * navigationService, userAuthorizer, dto and labels directly.
 */
package com.privivio.cura.client.component.subgoals;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownSubgoalNavigationParameter;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalCitizenCardItemDTO;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * Summary info and actions for a subgoal card item
 */
class SubgoalsCardItemViewModel  {

    /**
     * The three labels are set once in the constructor. ShowObservationsAction later reads the two
     * title labels, not the DTO, to build its header text.
     */
    private final LabelWidgetViewModel goalTitle = new LabelWidgetViewModel();
    private final LabelWidgetViewModel subGoalTitle = new LabelWidgetViewModel();
    private final LabelWidgetViewModel provider = new LabelWidgetViewModel();
    /**
     * Filled only in the constructor; callers see it through getActions as ObservableItems.
     */
    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();

    private final InitiativeSubGoalCitizenCardItemDTO dto;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final UserAuthorizer userAuthorizer;

    SubgoalsCardItemViewModel(
        InitiativeSubGoalCitizenCardItemDTO dto,
        ResourceManager resourceManager,
        DynamicObservationSelectObservationViewModel selectObservationViewModel,
        NavigationService navigationService,
        UserAuthorizer userAuthorizer) {

        this.dto = dto;
        // resourceManager must be assigned before any action is created, because each action
        // constructor calls resourceManager.getResource on the outer instance and would otherwise
        // find the field null.
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.userAuthorizer = userAuthorizer;
        goalTitle.setValue(dto.goalTitle);
        subGoalTitle.setValue(dto.subGoalTitle);
        provider.setValue(dto.provider);
        // The provider label is the only one marked with setVisibleAndDisabled.
        provider.setVisibleAndDisabled();

        // With WriteSubGoal the list holds edit, create observation and show observations, in that
        // order; without it, only show observations. The check happens once here, so a later
        // permission change does not add or remove entries.
        if (userAuthorizer.hasPermission(CuraPermissions.WriteSubGoal)) {
            actions.add(new EditSubGoal());
            actions.add(new CreateObservationAction(dto, selectObservationViewModel));
        }
        actions.add(new ShowObservationsAction(dto));
    }

    LabelWidgetViewModel getGoalTitle() {
        return goalTitle;
    }

    LabelWidgetViewModel getSubGoalTitle() {
        return subGoalTitle;
    }

    LabelWidgetViewModel getProvider() {
        return provider;
    }

    /**
     * Both branches open the subgoal dialog for the same id and return target. Writers get a
     * ReadOnlyNavigationParameter and others a NeverEditableNavigationParameter. The permission is
     * read when the method is called, unlike the action list.
     */
    void navigateToSubgoalDialogToSeeDetails() {
        navigationService.navigateTo(NavigationNameValue.SUBGOAL_DIALOG,
                userAuthorizer.hasPermission(CuraPermissions.WriteSubGoal) ?
                new ReadOnlyNavigationParameter(dto.id.getIdDt(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CitizenOverviewPageViewModel.class)) :
                new NeverEditableNavigationParameter(dto.id.getIdDt(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CitizenOverviewPageViewModel.class)));
    }

    public ObservableItems<PopupAction> getActions() {
        return actions.getObservableItems();
    }

    class ShowObservationsAction extends EnablementPopupAction {
        private final InitiativeSubGoalCitizenCardItemDTO subGoal;

        ShowObservationsAction(InitiativeSubGoalCitizenCardItemDTO subGoal) {
            super(resourceManager.getResource("initiative_subgoal_show_observations"));
            this.subGoal = subGoal;
        }

        @Override
        public void execute() {

            // The observation paths identify the subgoal by id.getReference(), while the dialog
            // navigation uses id.getIdDt().
            ResourceContext context = ResourceContext.create(subGoal.id.getReference());

            // The write flag passed to the drill-down is evaluated when the action runs, not when
            // the card was built.
            DynamicObservationDrillDownSubgoalNavigationParameter parameter =
                    new DynamicObservationDrillDownSubgoalNavigationParameter(context, userAuthorizer.hasPermission(CuraPermissions.WriteSubGoal));
            parameter.setSubInfo(SubgoalsCardItemViewModel.this.subGoalTitle.getValue());
            // Builds a suffix from the goal label: a goal title of Mobility gives " (Mobility)",
            // including the leading space. A null title would give " (null)" through string
            // concatenation.
            parameter.setAdditionalInfo(" ("+ SubgoalsCardItemViewModel.this.goalTitle.getValue()+")");

            navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN),parameter);
        }
    }

    /**
     * Added only for users with WriteSubGoal. It opens the subgoal dialog with an
     * EditNavigationParameter, using the same id and return target as the details view.
     */
    private class EditSubGoal extends EnablementPopupAction {

        EditSubGoal() {
            super(resourceManager.getResource("initiative_subgoal_edit"));
        }

        @Override
        public void execute() {
            navigationService.navigateTo(NavigationNameValue.SUBGOAL_DIALOG,
                    new EditNavigationParameter(dto.id.getIdDt(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CitizenOverviewPageViewModel.class)));
        }
    }

    class CreateObservationAction extends EnablementPopupAction {
        private DynamicObservationSelectObservationViewModel selectObservationViewModel;
        private final InitiativeSubGoalCitizenCardItemDTO subGoal;

        CreateObservationAction(InitiativeSubGoalCitizenCardItemDTO subGoal,
                                DynamicObservationSelectObservationViewModel selectObservationViewModel) {
            super(resourceManager.getResource("initiative_subgoal_create_observation"), true);
            this.selectObservationViewModel = selectObservationViewModel;
            this.subGoal = subGoal;
        }

        @Override
        public void execute() {
            // These targets carry no view model class, unlike the CITIZEN_CONTEXT target used by
            // the dialog navigation paths above.
            NavigationTarget citizenContextTarget = new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT);
            NavigationTarget subgoalDialogTarget = new NavigationTarget(NavigationNameValue.SUBGOAL_DIALOG);

            selectObservationViewModel.showSelectorForObservations(ResourceContext.create(subGoal.id.getReference()),
                    ObservationCategory.SUB_GOAL,
                    citizenContextTarget,
                    subgoalDialogTarget,
                    null);
        }
    }
}
