/*
 * Holds the screen state for one activity planning band. It wraps the band model's selected
 * activity plans in per-activity view models, sorted, and exposes a popup action list and a plan
 * icon button whose visibility follows whether the band has an everyday plan. Edit actions
 * navigate away, while deletion goes through a confirmation dialog, then DeleteBandAction, then
 * deleteBand, which calls the service on a background task. Refetching bands and reading shifts
 * are delegated to the parent ActivityPlanningViewModel, and setModel can be called again to
 * rebuild the activity list and icon visibility.
 */
package com.privivio.cura.client.component.activities.activityplanning;

import com.privivio.cura.client.component.activities.ActivityComparators;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityPlanningService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanOverviewNavParam;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanOverviewRoute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ActivityPlanningBandViewModel {
    /**
     * Replaced on each setModel call; the popup actions read it when they run, so they always act
     * on the latest model.
     */
    private ActivityPlanningBandModel model;

    /**
     * Rebuilt as a new list object by setModel rather than being updated in place.
     */
    private ObservableArrayList<ActivityPlanningBandActivityViewModel> bandActivities;

    private final VisibilityAndEnablementViewModel planIconActionVisibleVM = new VisibilityAndEnablementViewModel();

    /**
     * Stays empty for dummy bands, because the constructor adds entries only for real bands.
     */
    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();

    public final ActivityPlanningViewModel activityPlanningViewModel;

    public final ResourceManager resourceManager;

    private final NavigationService navigationService;

    private final DialogService dialogService;

    private final AsyncExecutor asyncExecutor;

    private final ActivityPlanningService activityPlanningService;

    private final CareHomeTaskService careHomeTaskService;

    private final CitizenContext citizenContext;

    public final ActivityAmountService activityAmountService;

    private final ButtonViewModel planIconActionVM;


    public ActivityPlanningBandViewModel(final ActivityPlanningViewModel activityPlanningViewModel,
                                         final ActivityPlanningBandModel model,
                                         final ResourceManager resourceManager,
                                         final DialogService dialogService,
                                         final NavigationService navigationService,
                                         final AsyncExecutor asyncExecutor,
                                         final ActivityPlanningService activityPlanningService,
                                         final CitizenContext citizenContext,
                                         final ActivityAmountService activityAmountService,
                                         final CareHomeTaskService careHomeTaskService) {

        // A dummy band gets no popup actions. A real band gets three, in this order: edit
        // activities, delete band, edit everyday plan.
        if (!model.isDummyBand()) {
            actions.add(new EditActivitiesAction(resourceManager.getResource("plan_activity_edit_activities_in_band")));
            actions.add(new DeleteBandPopupAction(resourceManager.getResource("plan_activity_delete_band")));
            actions.add(new EditEverydayPlanAction(resourceManager.getResource("plan_activity_edit_everyday_plan_in_band")));
        }


        this.activityPlanningViewModel = activityPlanningViewModel;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.activityPlanningService = activityPlanningService;
        this.careHomeTaskService = careHomeTaskService;
        this.citizenContext = citizenContext;
        this.activityAmountService = activityAmountService;

        // The plan icon and EditEverydayPlanAction lead to the same navigation.
        planIconActionVM = new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                gotoEditEverydayPlan();
            }
        });

        // Must run after every field is assigned, because each activity view model it builds
        // receives resourceManager, navigationService and the services; calling it earlier would
        // pass nulls.
        setModel(model);
    }

    public void setModel(final ActivityPlanningBandModel model) {
        this.model = model;

        List<ActivityPlanningBandActivityViewModel> bandActivitiesVM = new ArrayList<>();

        for (final Activity.ActivityPlan activity : model.getSelectedActivityPlans()) {
            // Each activity view model gets a back-reference to this band and a paused flag,
            // looked up in the model by the plan's granted activity reference.
            bandActivitiesVM.add(new ActivityPlanningBandActivityViewModel(this, activity, resourceManager, navigationService, model.isActivityPaused(activity.getGrantedActivityReference()), asyncExecutor, dialogService, activityPlanningService, activityAmountService, careHomeTaskService));
        }

        // The list is sorted before it is wrapped, so observers first see it already in comparator
        // order.
        Collections.sort(bandActivitiesVM, ActivityComparators.getActivityPlanningBandActivitiesComparator());
        this.bandActivities = new ObservableArrayList<>(bandActivitiesVM);

        // The icon is shown and enabled only when the band has an everyday plan; otherwise it is
        // hidden.
        if (model.hasEverydayPlan())
            planIconActionVisibleVM.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        else
            planIconActionVisibleVM.setValue(VisibilityAndEnablement.INVISIBLE);
    }

    public ActivityPlanningBandModel getModel() {
        return model;
    }

    public ObservableItems<ActivityPlanningBandActivityViewModel> getBandActivities() {
        return bandActivities.getObservableItems();
    }

    public ObservableItems<PopupAction> getActions() {
        return actions.getObservableItems();
    }

    public ButtonViewModel getPlanIconActionVM() {
        return planIconActionVM;
    }

    public VisibilityAndEnablementViewModel getPlanIconActionVisibleVM() {
        return planIconActionVisibleVM;
    }

    public void fetchBands() {
        activityPlanningViewModel.fetchBands();
    }

    public List<ActivityPlanningBandModel.Shift> getActiveShifts() {
        return activityPlanningViewModel.getShiftsFromBandModels();
    }

    private void gotoEditEverydayPlan(){
        final Id citizenId =citizenContext.getCurrentCitizenKotlinId();
        // Throws NullPointerException before navigating if no current citizen id is available.
        Objects.requireNonNull(citizenId);
        navigationService.navigateToMultiplatformUI(
            new VisitPlanOverviewRoute(
                new VisitPlanOverviewNavParam(citizenId)
            )
        );
    }


    private void confirmDeleteBand() {
        // The four arguments are resource keys for the message, title and buttons;
        // DeleteBandAction runs only on the positive (delete) choice.
        dialogService.showConfirmation("delete_band_confirmation_message",
                "delete_band_confirmation_title",
                "delete_band_confirmation_delete",
                "delete_band_confirmation_cancel",
                new DeleteBandAction());
    }


    private void deleteBand() {
        // Deletion is re-checked against the activity list built by the last setModel; if the band
        // still has activities, nothing happens and no message is shown.
        if(bandActivities.isEmpty()) {
            // The service call runs off the UI thread while holding the dialog service's busy
            // lock; the Void task returns null because only the side effect matters.
            final CuraProgressAsyncTask2<Void> asyncTask = new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                @Override
                public Void runBackground() throws ServiceException {
                    activityPlanningService.deleteBand(model);
                    return null;
                }
            };

            asyncExecutor.executeAsyncTask(asyncTask);
        }
    }

    private class EditEverydayPlanAction extends DefaultPopupAction {

        public EditEverydayPlanAction(final String resource) {
            super(resource);
        }

        @Override
        public void execute() {
            gotoEditEverydayPlan();
        }
    }


    private class EditActivitiesAction extends DefaultPopupAction {

        public EditActivitiesAction(final String resource) {
            super(resource);
        }

        @Override
        public void execute() {
            NavigationTarget target = new NavigationTarget(NavigationNameValue.ACTIVITY_PLANNING_EDIT_BAND_ACTIVITIES);
            // The edit screen receives the band id and is told to return to the activity planning
            // screen afterwards.
            EditNavigationParameter parameter = new EditNavigationParameter(model.getId());
            parameter.setNavigateToAfter(NavigationNameValue.ACTIVITY_PLANNING);
            navigationService.navigate(target, parameter);
        }
    }

    private class DeleteBandPopupAction extends DefaultPopupAction {
        public DeleteBandPopupAction(final String resource) {
            super(resource);
        }

        @Override
        public void execute() {
            confirmDeleteBand();
        }

        @Override
        public boolean isEnable() {
            // Delete is offered only for a band with no selected activity plans and no everyday
            // plan. For example, a band with one plan or an everyday plan shows the entry
            // disabled.
            return model.getSelectedActivityPlans().isEmpty() && !model.hasEverydayPlan();
        }
    }

    private class DeleteBandAction implements PositiveAction {
        @Override
        public void execute() {
            deleteBand();
        }
    }
}
