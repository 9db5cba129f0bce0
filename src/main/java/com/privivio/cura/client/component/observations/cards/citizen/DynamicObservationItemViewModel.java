/*
 * Presents one dynamic observation as a list item, with date, title and highlighted-text labels, a
 * preliminary icon, an unfinished-documentation icon and a popup menu of actions. The constructor
 * sets the labels and builds the action list from the observation's stepwise state, the step limit
 * in the feature configuration and the user's delete permission. A click, and every edit or
 * continue action, ends in doEdit, which picks the read-only or edit navigation parameter and
 * sends it to the dynamic observation screen. Delete and continue first run service calls on the
 * AsyncExecutor; the subheader values set through setSubheaderInfo are read later by the subgoal
 * drill-down and by doEdit.
 */
package com.privivio.cura.client.component.observations.cards.citizen;

import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownNavigationParameter;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownSubgoalNavigationParameter;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationEditNavigationParameter;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationReadOnlyNavigationParameter;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationResource;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationHelper;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;
import com.privivio.cura.services.shared.configuration.featureconfiguration.LockObservationConfiguration;

import java.util.List;

public class DynamicObservationItemViewModel implements ButtonViewModelCallback {
    /**
     * Filled in the constructor; replaceStandardActionWithSubgoalAction can swap the drill-down
     * entry for a subgoal entry later.
     */
    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();
    private final LabelWidgetViewModel date = new LabelWidgetViewModel();
    private final LabelWidgetViewModel title = new LabelWidgetViewModel();

    private final LabelWidgetViewModel highlightedData = new LabelWidgetViewModel();

    private final LabelWidgetViewModel subheaderInfo = new LabelWidgetViewModel();
    private final ButtonViewModel navigationModel = new ButtonViewModel(this);
    private final ItemHighlightViewModel highlightViewModel = new ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);
    /**
     * Stays empty until setSubheaderInfo wraps the detail in parentheses, for example detail "x"
     * gives " (x)"; it is then passed on by the subgoal drill-down.
     */
    private String additionalInfo = "";

    private final DynamicObservation dynamicObservation;
    private final DynamicObservationService dynamicObservationService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final UserAuthorizer userAuthorizer;
    private final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;
    private final VisibilityAndEnablementViewModel preliminaryIconVisibilityViewModel;
    private final UserContext userContext;

    /**
     * Package-private, so other code in this package creates the items; the FeatureConfiguration
     * is used here only, to read the step limit.
     */
    DynamicObservationItemViewModel(DynamicObservation dynamicObservation, DynamicObservationService dynamicObservationService,
                                    AsyncExecutor asyncExecutor, DialogService dialogService, NavigationService navigationService,
                                    ResourceManager resourceManager, UserAuthorizer userAuthorizer, UserContext userContext, FeatureConfiguration featureConfiguration) {
        this.dynamicObservation = dynamicObservation;
        this.dynamicObservationService = dynamicObservationService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;


        // Each label gets its value before hideIfEmpty runs, so the empty check sees the
        // observation's own text.
        date.setValue(dynamicObservation.getFormattedPeriodOrTime());
        date.hideIfEmpty();

        title.setValue(dynamicObservation.getTitle());
        title.hideIfEmpty();
        highlightedData.setValue(dynamicObservation.getAdditionalText());
        highlightedData.hideIfEmpty();



        this.navigationService = navigationService;
        this.userAuthorizer = userAuthorizer;
        // A continue action is only considered for stepwise documented observations; every branch
        // still gets exactly one edit action.
        if (dynamicObservation.isStepwiseDocumented()) {
            int maxNumberOfSteps = featureConfiguration.getGeneralObservationsConfiguration().getMaxNumberOfSteps();
            // && binds tighter than ||, so a case-work type always gets the continue action, while
            // other types need chain info with a next step below the limit, for example a limit of
            // 3 allows it at index 1 (1 + 1 < 3) but not at index 2.
            if (dynamicObservation.getInformationType().isCaseWorkType() ||
                    dynamicObservation.getStepwiseChainInfo() != null && dynamicObservation.getStepwiseChainInfo().getIndexOfThisObservation() + 1 < maxNumberOfSteps) {
                actions.add(new ContinueDocumentationOfObservationAction());
            }
            // Stepwise and plain observations differ only in the label key of the edit action.
            actions.add(new EditDynamicObservationAction("correct_documentation_imperative"));
        } else {
            actions.add(new EditDynamicObservationAction("correct_imperative"));
        }

        // Without this permission the menu has no delete entry at all, so
        // DeleteDynamicObservationAction is never offered.
        if (userAuthorizer.hasPermission(CuraPermissions.DeleteDynamicObservation)) {
            actions.add(new DeleteDynamicObservationAction());
        }
        // Always added; replaceStandardActionWithSubgoalAction looks for it by type.
        actions.add(new DrillDownDynamicObservation());
        unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createIconOnlyModel(dynamicObservation);
        preliminaryIconVisibilityViewModel = new VisibilityAndEnablementViewModel();
        // The preliminary icon is either shown or set gone, never left in its initial state.
        if (dynamicObservation.isPreliminary()) {
            preliminaryIconVisibilityViewModel.setVisibleAndEnabled();
        } else {
            preliminaryIconVisibilityViewModel.setGone();
        }
        // Read only when an edit action executes, after construction has finished.
        this.userContext = userContext;
    }

    public DynamicObservation getDynamicObservation() {
        return dynamicObservation;
    }

    public final LabelWidgetViewModel getDate() {
        return date;
    }

    public final LabelWidgetViewModel getTitle() {
        return title;
    }

    public final LabelWidgetViewModel getHighlightedData() {
        return highlightedData;
    }

    /**
     * hideIfEmpty runs on each get because the value may be set after construction through
     * setSubheaderInfo.
     */
    public LabelWidgetViewModel getSubheaderInfo() {
        subheaderInfo.hideIfEmpty();
        return subheaderInfo;
    }

    /**
     * Only the subheader is shown in the label; the detail is kept in additionalInfo for
     * navigation.
     */
    public void setSubheaderInfo(String subheader, String subheaderDetail) {
        subheaderInfo.setValue(subheader);
        this.additionalInfo = " (" + subheaderDetail + ")";
    }

    public final ButtonViewModel getNavigationModel() {
        return navigationModel;
    }

    public final ItemHighlightViewModel getHighlightViewModel() {
        return highlightViewModel;
    }

    public final UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
        return unfinishedDocumentationViewModel;
    }

    public VisibilityAndEnablementViewModel getPreliminaryIconVisibilityViewModel() {
        return preliminaryIconVisibilityViewModel;
    }

    @Override
    public final void onClick() {
        doEdit(false, false);
    }

    public final ObservableItems<PopupAction> getActions() {
        return actions.getObservableItems();
    }

    /**
     * The loop stops right after removing the first drill-down action, so it does not keep
     * iterating over the changed list; the subgoal action is appended whether or not one was
     * found.
     */
    public void replaceStandardActionWithSubgoalAction(FHIRId subGoal) {
        for (PopupAction action : actions) {
            if (action instanceof DrillDownDynamicObservation) {
                actions.remove(action);
                break;
            }
        }
        actions.add(new ShowMoreOfTheSameSubGoal(subGoal));

    }

    /**
     * Opens the drill-down screen for all observations of the given subgoal, passing along whether
     * the user may write subgoals and the current subheader values.
     */
    public class ShowMoreOfTheSameSubGoal extends DefaultPopupAction {
        private final FHIRId subGoal;

        ShowMoreOfTheSameSubGoal(FHIRId subGoal) {
            super(resourceManager.getResource("initiative_subgoal_show_observations_same_subgoal"));
            this.subGoal = subGoal;
        }

        @Override
        public void execute() {
            // The subgoal reference becomes the resource context the drill-down screen is opened
            // with.
            ResourceContext resourceContext = ResourceContext.create(subGoal.getReference());
            DynamicObservationDrillDownSubgoalNavigationParameter navigationParameter = new DynamicObservationDrillDownSubgoalNavigationParameter(resourceContext, userAuthorizer.hasPermission(CuraPermissions.WriteSubGoal));
            navigationParameter.setSubInfo(subheaderInfo.getValue());
            navigationParameter.setAdditionalInfo(additionalInfo);
            navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN), navigationParameter);
        }
    }

    /**
     * Only SUB_GOAL observations get an icon target (the subgoal dialog) and a subheader; for
     * every other type both stay null. editable chooses between the edit parameter, which carries
     * isNewStep, and the read-only parameter, and both open the same dynamic observation screen.
     */
    private void doEdit(boolean editable, boolean isNewStep) {
        NavigationTarget iconNavigationTarget = null;
        String subHeaderInfo = null;
        switch (dynamicObservation.getInformationType()) {
            case SUB_GOAL:
                subHeaderInfo = this.subheaderInfo.getValue();
                iconNavigationTarget = new NavigationTarget(NavigationNameValue.SUBGOAL_DIALOG);
                break;
            default:
                break;
        }
        if (editable) {
            DynamicObservationEditNavigationParameter editNavigationParameter = new DynamicObservationEditNavigationParameter(dynamicObservation.getId(), isNewStep);
            editNavigationParameter.setNavigateForIcon(iconNavigationTarget);
            editNavigationParameter.setSubHeaderInfo(subHeaderInfo);
            navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION), editNavigationParameter);
        } else {
            DynamicObservationReadOnlyNavigationParameter readOnlyNavigationParameter = new DynamicObservationReadOnlyNavigationParameter(dynamicObservation.getId());
            readOnlyNavigationParameter.setNavigateForIcon(iconNavigationTarget);
            readOnlyNavigationParameter.setSubHeaderInfo(subHeaderInfo);
            navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION), readOnlyNavigationParameter);
        }
    }

    /**
     * The label key is chosen by the constructor; execution either edits at once, asks for
     * confirmation or reports that the observation is locked.
     */
    private class EditDynamicObservationAction extends DefaultPopupAction {
        EditDynamicObservationAction(String resource) {
            super(resourceManager.getResource(resource));
        }

        @Override
        public void execute() {
            // The lock settings come from the user context at click time, not from the
            // configuration given to the constructor.
            LockObservationConfiguration config = userContext.getFeatureConfiguration().getLockObservationConfiguration();
            InformationTypeValueSet informationType = dynamicObservation.getInformationType();
            // The category picks the confirmation message and title; isStepwiseDocumented also
            // shapes the message.
            ObservationCategory observationCategory = ObservationCategory.getObservationCategory(informationType);
            boolean isStepwiseDocumented = dynamicObservation.isStepwiseDocumented();

            // These three information types skip both the lock check and the confirmation and open
            // the editor directly.
            if (informationType == InformationTypeValueSet.BASIC_CITIZEN_INFO ||
                    informationType == InformationTypeValueSet.IMPORTANT ||
                    informationType == InformationTypeValueSet.IMPORTANT_ON_CITIZEN) {
                //Setting it so the categories are excluded from  assessment locking
                doEdit(true, false);
            } else if (!dynamicObservation.isLockedForEditing(config)) {
                // An unlocked observation is only edited after the user confirms; cancelling does
                // nothing.
                dialogService.showConfirmationWithResolvedMessage(DynamicObservationResource.getConfirmEditObservationResolvedMessage(observationCategory, isStepwiseDocumented, resourceManager),
                        DynamicObservationResource.getConfirmEditObservationTitleKey(observationCategory), "correct_imperative",
                        "cancel_meaning_do_nothing", () -> {
                            doEdit(true, false);
                        });
            } else {
                // A locked observation only gets an information dialog with a close button, and no
                // navigation follows.
                dialogService.showInformation(resourceManager.getResource("dynamic_observation_confirm_edit_message_locked"),
                        resourceManager.getResource("dynamic_observation_confirm_edit_observation_title"),
                        resourceManager.getResource("close_imperative"));
            }
        }
    }

    /**
     * Asks for confirmation with resource keys rather than resolved text; the actual delete is in
     * DeleteObservationConfirmAction.
     */
    private class DeleteDynamicObservationAction extends DefaultPopupAction {
        DeleteDynamicObservationAction() {
            super(resourceManager.getResource("delete_imperative"));
        }

        @Override
        public void execute() {
            dialogService.showConfirmation("dynamic_observation_confirm_delete_message", "dynamic_observation_confirm_delete_title",
                    "dynamic_observation_confirm_delete_yes", "dynamic_observation_confirm_delete_no", new DynamicObservationItemViewModel.DeleteObservationConfirmAction());
        }
    }

    /**
     * Runs after the user confirms the delete dialog.
     */
    private class DeleteObservationConfirmAction implements PositiveAction {
        @Override
        public void execute() {
            // The delete call runs in runBackground under the dialog service's busy lock; no
            // onSuccess is overridden here, so nothing in this class reacts when it finishes.
            CuraProgressAsyncTask2<Void> task = new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                @Override
                public Void runBackground() throws ServiceException {
                    dynamicObservationService.deleteObservation(dynamicObservation);
                    return null;
                }
            };
            asyncExecutor.executeAsyncTask(task);

        }
    }

    /**
     * Starts a new documentation step, first checking in the background which tasks that step
     * would overwrite.
     */
    private class ContinueDocumentationOfObservationAction extends DefaultPopupAction {
        ContinueDocumentationOfObservationAction() {
            super(resourceManager.getResource("continue_documentation_imperative"));
        }

        @Override
        public void execute() {
            // Uses the busy lock variant that finishes the activity on error, unlike the delete
            // task.
            CuraProgressAsyncTask2<List<CuraSimpleTask>> task = new CuraProgressAsyncTask2<List<CuraSimpleTask>>(dialogService.busyLockFinishActivityOnError()) {
                @Override
                public List<CuraSimpleTask> runBackground() throws ServiceException {
                    return DynamicObservationHelper.getTasksToOverwriteForObservation(dynamicObservation, dynamicObservationService);
                }

                @Override
                public void onSuccess(List<CuraSimpleTask> result) {
                    // With affected tasks the user must confirm a message built from that list;
                    // with none the new-step editor opens at once, and both paths call
                    // doEdit(true, true).
                    boolean noTaskAffected = result.isEmpty();
                    if (!noTaskAffected) {
                        dialogService.showConfirmationWithResolvedMessage(DynamicObservationResource.getConfirmNewStepMessage(result, resourceManager),
                                "confirm_new_step_title", "correct_imperative",
                                "cancel_meaning_do_nothing", () -> doEdit(true, true));
                    } else {
                        doEdit(true, true);
                    }
                }
            };
            asyncExecutor.executeAsyncTask(task);
        }
    }

    /**
     * Opens the drill-down screen for observations of the same type profile, starting from this
     * observation's id part.
     */
    public class DrillDownDynamicObservation extends DefaultPopupAction {
        DrillDownDynamicObservation() {
            super(resourceManager.getResource("dynamic_observation_action_menu_drill_down"));
        }

        @Override
        public void execute() {
            DynamicObservationDrillDownNavigationParameter navigationParameter = new DynamicObservationDrillDownNavigationParameter(dynamicObservation.getTypeProfile(), dynamicObservation.getId().getIdPart());
            navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN), navigationParameter);
        }
    }
}
