/*
 * Drives one row of the care-home task delivery list. The constructor turns a CuraCareHomeTask and
 * its mark status into labels, an icon, a highlight and visibility states. The mark action checks
 * the status and the user's competence, and optionally asks for a training confirmation. It then
 * delivers the task through deliveryServiceAPI on the async executor and sets MARKED on success.
 * Pressing the item opens the task delivery overview for the current task. updateDeliveryState
 * swaps in a new task, recomputes its status with the factory's helper and refreshes only the
 * icon.
 */
package com.privivio.cura.client.component.carehometasks;

import com.privivio.cura.client.component.citizencontext.CitizenContextMessages;
import com.privivio.cura.client.component.delivery.TaskDeliveryOverviewNavigationParameter;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.practitioner.ActivityCompetenceLevelResources;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskHelper;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.CompetenceLevelHelper;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;

/**
 * careHomeTask and status are the only mutable state; every widget model is final and updated in
 * place, so each getter always returns the same object.
 */
public class CareHomeTasksDeliveryItemViewModel {
    private final NavigationService navigationService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final CareHomeTaskService careHomeTaskService;
    private final UserContext userContext;
    /**
     * Only forwarded to the task delivery overview navigation parameter.
     */
    private final boolean dataFetchedOnline;

    private CuraCareHomeTask careHomeTask;
    private CareHomeTaskMarkStatus status;
    private final IDeliveryServiceAPI deliveryServiceAPI;

    private final LoginHierarchyService loginHierarchyService;
    /**
     * True only when the task's competency is NURSE_THERAPIST; set once in the constructor and not
     * refreshed by updateDeliveryState.
     */
    private final BooleanViewModel isNurseCompetenceLevel;

    public CareHomeTasksDeliveryItemViewModel(
            final CuraCareHomeTask careHomeTask,
            final CuraGrantedProcedureRequest procedureRequest,
            final CareHomeTaskMarkStatus status,
            final NavigationService navigationService,
            final AsyncExecutor asyncExecutor,
            final DialogService dialogService,
            final CareHomeTaskService careHomeTaskService,
            final UserContext userContext,
            final ResourceManager resourceManager,
            final boolean dataFetchedOnline,
            final boolean isWarningWithNoConsentGiven,
            final IDeliveryServiceAPI deliveryServiceAPI,
            final LoginHierarchyService loginHierarchyService
    ) {
        this.navigationService = navigationService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.careHomeTask = careHomeTask;
        this.careHomeTaskService = careHomeTaskService;
        this.userContext = userContext;
        this.status = status;
        this.dataFetchedOnline = dataFetchedOnline;
        this.isNurseCompetenceLevel = new BooleanViewModel(false);
        this.deliveryServiceAPI = deliveryServiceAPI;
        this.loginHierarchyService = loginHierarchyService;

        // The widget fields below are declared after the constructor, but Java runs field
        // initializers before the constructor body, so they already exist here.
        taskName.setValue(CareHomeTaskHelper.getCareHomeTaskName(careHomeTask));
        deliveryTime.setValue(CareHomeTaskHelper.getCareHomeTaskPeriodString(this.careHomeTask));
        fixedTimeTextHighlightedViewModel.setValue(CareHomeTaskHelper.isFixedTimeTask(careHomeTask));
        fixedTimeIconVisibilityViewModel.setInvisible(!CareHomeTaskHelper.isFixedTimeTask(careHomeTask));

        // Must run after careHomeTask and userContext are assigned, because the competence check
        // inside reads both.
        initDeliverState(this.status);

        // Both disabled statuses grey out the time and name labels together through their shared
        // visibility model.
        if (status == CareHomeTaskMarkStatus.MARKED_DISABLED || status == CareHomeTaskMarkStatus.UNMARKED_DISABLED) {
            taskTimeVisibilityAndEnablementViewModel.setValue(VisibilityAndEnablement.VISIBLE_AND_DISABLED);
        } else {
            taskTimeVisibilityAndEnablementViewModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        }

        // The requirement line is shown only for competencies above the helper level; otherwise
        // the label is removed from layout.
        boolean isCompetencyHigher = CompetenceLevelHelper.competencyIsAboveHelper(this.careHomeTask.getCompetency());

        if (isCompetencyHigher) {
            competencyDescription.setValue(resourceManager.getResource("care_home_task_item_competency_requirements_label") + " "
                    + ActivityCompetenceLevelResources.getResource(this.careHomeTask.getCompetency(), resourceManager));
            // Copies the current value once, so it must follow the enable/disable choice above;
            // later changes to the shared model are not carried over.
            competencyDescription.getVisibilityAndEnablementViewModel().setValue(taskTimeVisibilityAndEnablementViewModel.getValue());
        } else {
            competencyDescription.setGone();
        }

        initIsCurrentUserCompetenceLevel();

        isNurseCompetenceLevel.setValue(careHomeTask.getCompetency() == ActivityCompetenceLevelValueSet.NURSE_THERAPIST);

        // Boolean.TRUE.equals treats a null delegated flag the same as false, so the label is then
        // gone.
        if (Boolean.TRUE.equals(careHomeTask.getDelegated())) {
            delegationDescription.setValue(resourceManager.getResource("care_home_task_item_delegated_minimum_requirements_label") + " " +
                    ActivityCompetenceLevelResources.getResource(careHomeTask.getMinimumCompetency(), resourceManager));
            delegationDescription.getVisibilityAndEnablementViewModel().setValue(taskTimeVisibilityAndEnablementViewModel.getValue());
        } else {
            delegationDescription.setGone();
        }

        noConsentGivenWarningEnablementViewModel.setValue(isWarningWithNoConsentGiven ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
    }

    public LabelWidgetViewModel getDeliveryTime() {
        return deliveryTime;
    }

    public LabelWidgetViewModel getTaskName() {
        return taskName;
    }

    public IconViewModel<CareHomeTaskMarkStatus> getDeliveryState() {
        return deliveryState;
    }

    public SimpleAction getMarkAction() {
        return markUnmarkAction;
    }

    public SimpleAction getItemPressedAction() {
        return itemPressedAction;
    }

    public LabelWidgetViewModel getDelegationDescription() {
        return delegationDescription;
    }

    public LabelWidgetViewModel getCompetencyDescription() {
        return competencyDescription;
    }

    public BooleanViewModel isCurrentUserCompetenceLevel() { return isUserCompetenceLevel; }

    public BooleanViewModel isNurseCompetenceLevel() { return isNurseCompetenceLevel; }

    public ItemHighlightViewModel getHighlightViewModel() { return highlightViewModel; }

    public VisibilityAndEnablementViewModel getFixedTimeIconVisibilityViewModel() { return fixedTimeIconVisibilityViewModel; }

    public BooleanViewModel getFixedTimeTextHighlightedViewModel() { return fixedTimeTextHighlightedViewModel; }

    public VisibilityAndEnablementViewModel getNoConsentGivenWarningEnablementViewModel() {
        return noConsentGivenWarningEnablementViewModel;
    }

    public CuraCareHomeTask getCareHomeTask() { return careHomeTask; }

    /**
     * Only the icon is recomputed; labels, highlight, competence descriptions and label enablement
     * keep the values from construction.
     */
    public void updateDeliveryState(final CuraCareHomeTask careHomeTask) {
        this.careHomeTask = careHomeTask;
        this.status = CareHomeTasksDeliveryItemViewModelFactory.getTaskMarkStatus(careHomeTask, loginHierarchyService);
        initDeliverState(this.status);
    }

    /**
     * The training confirmation applies only to a task that is not yet marked and whose helper
     * check requires it for the user's role.
     */
    private boolean showWithTrainingConfirmation() {
        return status == CareHomeTaskMarkStatus.UNMARKED
                && CareHomeTaskHelper.requiresCheckForTraining(careHomeTask, userContext.getUserRole());
    }

    /**
     * Runs the delivery call off the UI thread while dialogService's busy lock is held, and wraps
     * PlatformServiceException in ServiceException for the async task contract.
     */
    private void deliverTask() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                try {
                    deliveryServiceAPI.deliverAppointment(KotlinHelper.convertToKotlinId(careHomeTask.getCitizen().getId()),
                            KotlinHelper.convertToKotlinId(careHomeTask.getId()),
                            KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()), null);
                } catch (PlatformServiceException e) {
                    throw(new ServiceException(e));
                }
                return null;
            }

            @Override
            public void onSuccess(Void none) {
                // Only value and status change; the icon keeps the visibility that
                // initDeliverState last gave it.
                status = CareHomeTaskMarkStatus.MARKED;
                deliveryState.setValue(status);
            }
        });
    }

    /**
     * Reads careHomeTask when pressed, so after updateDeliveryState it opens the new task; the
     * request code lets the caller recognise the returning result.
     */
    private class NavigateToTaskDeliveryAction implements SimpleAction {
        @Override
        public void execute() {
            navigationService.navigateForResult(
                    new NavigationTarget(NavigationNameValue.TASK_DELIVERY_OVERVIEW),
                    TaskDeliveryOverviewNavigationParameter
                            .createForOnlineTask(careHomeTask.getReference(), dataFetchedOnline),
                    CitizenContextMessages.BACK_FROM_TASK_DELIVERY_OVERVIEW.getRequestCode());
        }
    }

    private class MarkTaskAction implements SimpleAction {
        @Override
        public void execute() {
            // Both checks must pass; otherwise pressing does nothing and shows no message.
            if (CareHomeTaskMarkStatus.isEnabledMarkingStatus(status) &&
                    CompetenceLevelHelper.doesUserHasRequiredCompetence(userContext.getUserRole(), CareHomeTaskHelper.getCompetenceLevel(careHomeTask))) {
                // deliverTask runs only from the positive action; cancelling leaves status and
                // icon unchanged.
                if (showWithTrainingConfirmation()) {
                    dialogService.showConfirmation(
                            "care_home_task_deliver_with_training_message",
                            "care_home_task_deliver_with_training_title",
                            "confirm",
                            "cancel_meaning_do_nothing",
                            new PositiveAction() {
                                @Override
                                public void execute() {
                                    deliverTask();
                                }
                            });

                } else {
                    deliverTask();
                }
            }
        }
    }

    /**
     * The first branch wins over the second: UNMARKED with a user lacking competence hides the
     * icon, while UNMARKED with competence is visible and enabled. Statuses outside MARKED,
     * UNMARKED and CANCELED, for example MARKED_DISABLED, stay visible but disabled.
     */
    private void initDeliverState(CareHomeTaskMarkStatus status) {
        deliveryState.setValue(status);

        if (status == CareHomeTaskMarkStatus.UNMARKED &&
                !CompetenceLevelHelper.doesUserHasRequiredCompetence(
                        userContext.getUserRole(),
                        CareHomeTaskHelper.getCompetenceLevel(careHomeTask)
                )) {
            deliveryState.setInvisible();
        } else if (status == CareHomeTaskMarkStatus.MARKED ||
                status == CareHomeTaskMarkStatus.UNMARKED ||
                status == CareHomeTaskMarkStatus.CANCELED) {
            deliveryState.getVisibilityAndEnablementViewModel().setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        } else {
            deliveryState.getVisibilityAndEnablementViewModel().setValue(VisibilityAndEnablement.VISIBLE_AND_DISABLED);
        }
    }

    private void initIsCurrentUserCompetenceLevel() {
        // The same match result drives both the flag and the row highlight: OK on a match,
        // NO_HIGHLIGHT otherwise.
        final boolean isCurrentUserCompetenceLevel = CareHomeTaskHelper.isCompetenceMatchesUser(careHomeTask, userContext.getUserRole());
        isUserCompetenceLevel.setValue(isCurrentUserCompetenceLevel);
        highlightViewModel.setValue(isCurrentUserCompetenceLevel ? ItemHighlightType.OK : ItemHighlightType.NO_HIGHLIGHT);
    }

    private final BooleanViewModel fixedTimeTextHighlightedViewModel = new BooleanViewModel(false);

    // Shared by the time and name labels, disabled together with the task
    private final VisibilityAndEnablementViewModel taskTimeVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel();
    /**
     * Shares taskTimeVisibilityAndEnablementViewModel with taskName, so one setValue enables or
     * disables both labels.
     */
    private final LabelWidgetViewModel deliveryTime = new LabelWidgetViewModel(taskTimeVisibilityAndEnablementViewModel);

    private final LabelWidgetViewModel taskName = new LabelWidgetViewModel(taskTimeVisibilityAndEnablementViewModel);
    private final BooleanViewModel isUserCompetenceLevel = new BooleanViewModel(false);

    /**
     * Both descriptions have their own visibility models; the constructor either copies the label
     * enablement into them or sets them gone.
     */
    private final LabelWidgetViewModel delegationDescription = new LabelWidgetViewModel();
    private final LabelWidgetViewModel competencyDescription = new LabelWidgetViewModel();

    private final VisibilityAndEnablementViewModel fixedTimeIconVisibilityViewModel = new VisibilityAndEnablementViewModel();

    /**
     * Starts gone; initDeliverState in the constructor always replaces the value and visibility.
     */
    private final IconViewModel<CareHomeTaskMarkStatus> deliveryState = IconViewModel.createGone();
    /**
     * Both actions are inner classes that read status and careHomeTask when executed, not when
     * created.
     */
    private final SimpleAction markUnmarkAction = new MarkTaskAction();
    private final SimpleAction itemPressedAction = new NavigateToTaskDeliveryAction();

    private final ItemHighlightViewModel highlightViewModel =  new ItemHighlightViewModel();

    /**
     * Starts GONE; the constructor makes it visible only when isWarningWithNoConsentGiven is true.
     */
    private final VisibilityAndEnablementViewModel noConsentGivenWarningEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

}
