/*
 * Backs the activity-planning screen for the current citizen. It loads the citizen's activity plan
 * and general-assessment information on a background task, wraps each band in an
 * ActivityPlanningBandViewModel, and exposes the result as an observable sorted list plus three
 * button models. A load starts from fetchBands, from a server-synchronization event on the bus, or
 * after new bands are saved, and each ends in onBandsFetched, which rebuilds the list from the
 * shared model field. The schedule button walks the selected plans of every band and then shows a
 * warning dialog, shows an information dialog or starts a background task that marks and saves the
 * plans as scheduled. The instance registers itself on the bus when constructed and stays
 * registered until unregister is called.
 */
package com.privivio.cura.client.component.activities.activityplanning;

import com.privivio.cura.client.component.activities.ActivityComparators;
import com.privivio.cura.client.component.activities.activityplanning.bandpicker.AddBandsNavigationParameter;
import com.privivio.cura.client.component.activities.activityplanning.bandpicker.BandSelectedEvent;
import com.privivio.cura.client.component.activities.activityplanning.bandpicker.PlanMovedEvent;
import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityPlanningService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningModel;
import com.privivio.cura.client.core.service.fhir.model.generalinformation.GeneralInformationModel;
import com.privivio.cura.client.core.util.BusyLock;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanOverviewNavParam;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanOverviewRoute;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.valuesets.OrganizationPropertyValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CuraBusUser so the owner can call unregister to detach the bus subscription made in
 * the constructor.
 */
public class ActivityPlanningViewModel implements CuraBusUser {

    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final ButtonViewModel addBandButtonViewModel;
    private final ButtonViewModel schedulePlannedActivitiesButtonViewModel;
    private final ButtonViewModel editGeneralEverydayPlanButtonViewModel;
    private final VisibilityAndEnablementViewModel editGeneralEverydayPlanVisibilityViewModel;
    private final CuraBus curaBus;
    /**
     * Observable list the view binds to through getBands. Each load replaces it as a whole and
     * sorts it with the band comparator, and the dummy band, when present, is appended after the
     * sorted entries.
     */
    private final ObservableArrayList<ActivityPlanningBandViewModel> bands;
    private final ActivityPlanningService activityPlanningService;
    private final CareHomeTaskService careHomeTaskService;

    private final GeneralAssessmentService assessmentService;

    private final AlertService alertService;

    private final ActivityAmountService activityAmountService;

    /**
     * Plan from the last load, written inside background tasks and read in their success
     * callbacks. It is null until a first load succeeds, and the scheduling checks read it without
     * null checks, so they need a completed load first.
     */
    private ActivityPlanningModel model;
    /**
     * Loaded only by fetchBands. saveNewBands leaves it unchanged, so a rebuild after saving bands
     * still uses the earlier value.
     */
    private GeneralInformationModel gaModel;

    @Inject
    public ActivityPlanningViewModel(AsyncExecutor asyncExecutor, DialogService dialogService, NavigationService navigationService, ResourceManager resourceManager, CitizenContext citizenContext, CuraBus curaBus, ActivityPlanningService activityPlanningService, GeneralAssessmentService generalAssessmentService, AlertService alertService, ActivityAmountService activityAmountService, CareHomeTaskService careHomeTaskService) {
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        // The button callbacks read fields only when clicked, so they can be created here before
        // the services below are assigned.
        this.addBandButtonViewModel = new ButtonViewModel(addBandButtonCallback());
        this.schedulePlannedActivitiesButtonViewModel = new ButtonViewModel(schedulePlannedActivitiesButtonCallback());
        this.editGeneralEverydayPlanButtonViewModel = new ButtonViewModel(visitPlanButtonCallback());
        this.editGeneralEverydayPlanVisibilityViewModel = new VisibilityAndEnablementViewModel();
        this.curaBus = curaBus;
        // Registering in the constructor makes serverSyncronized receive events at once; only
        // unregister stops it.
        curaBus.registerReceiver(this);
        this.bands = new ObservableArrayList<>();

        this.activityPlanningService = activityPlanningService;
        this.careHomeTaskService = careHomeTaskService;
        this.assessmentService = generalAssessmentService;
        this.alertService = alertService;
        this.activityAmountService = activityAmountService;
    }

    public ObservableItems<ActivityPlanningBandViewModel> getBands() {
        return bands.getObservableItems();
    }

    /**
     * Delivered on the main thread. It reloads only when the synchronization covered planned
     * procedure requests or bands of the current citizen, and it ignores every other
     * synchronization.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serverSyncronized(ServerSynchronizedEvent event) {
        if (event.wasSynchronized(Arrays.asList(CuraPlannedProcedureRequest.class, CuraBand.class), citizenContext.getCurrentCitizenReference())) {
            fetchBands();
        }
    }

    /**
     * Saves the shifts carried by the event as new bands, which ends in a rebuild of the list.
     */
    public void bandSelected(BandSelectedEvent event) {
        saveNewBands(event.getSelectedShifts());
    }

    /**
     * Linear search of the displayed bands for one whose from and to intervals both equal the
     * shift's. The dummy band is in the list too and can match, and null comes back when no band
     * has that exact interval.
     */
    public ActivityPlanningBandModel getBandFromShift(ActivityPlanningBandModel.Shift shift) {
        for (ActivityPlanningBandViewModel model : getBands()) {
            if (model.getModel().getIntervalFrom() == shift.getIntervalFrom() &&
                    model.getModel().getIntervalTo() == shift.getIntervalTo()) {
                return model.getModel();
            }
        }
        return null;
    }

    /**
     * Moves the plan between bands on the server under the busy lock. This task overrides no
     * success callback, so it does not rebuild the list itself.
     */
    public void activityPlanMoved(PlanMovedEvent event) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                activityPlanningService.moveBand(event.plan, event.from, event.to);
                return null;
            }
        });
    }

    /**
     * Fetches the citizen's activity plan and general information
     */
    public void fetchBands() {
        // Both loads run in one background task, and the list is rebuilt only in onSuccess, so the
        // observable list is not touched from the worker.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

            @Override
            public Void runBackground() throws ServiceException {
                model = activityPlanningService.getCitizensActivityPlan(citizenContext.getCurrentCitizen());
                gaModel = assessmentService.findGeneralInformationModel(citizenContext.getCurrentCitizenReference().getId());
                return null;
            }

            @Override
            public void onSuccess(Void v) {
                onBandsFetched();
            }
        });
    }

    /**
     * Builds one band view model per band in model, with this instance as parent, swaps them in
     * with a single replaceAll and then sorts.
     */
    private void onBandsFetched() {
        Set<ActivityPlanningBandModel> bands = model.getBands();

        List<ActivityPlanningBandViewModel> list = new ArrayList<>(bands.size());
        for (ActivityPlanningBandModel model : bands) {
            list.add(new ActivityPlanningBandViewModel(this, model, resourceManager, dialogService,
                    navigationService, asyncExecutor, activityPlanningService, citizenContext,
                    activityAmountService, careHomeTaskService));

        }
        this.bands.replaceAll(list);
        this.bands.sort(ActivityComparators.getComparatorForBandsViewModel());
        if (this.model.getDummyBand() != null) {
            ActivityPlanningBandModel dummyBand = this.model.getDummyBand();
            ActivityPlanningBandViewModel dummyBandViewModel = new ActivityPlanningBandViewModel(this, dummyBand, resourceManager, dialogService,
                    navigationService, asyncExecutor, activityPlanningService, citizenContext, activityAmountService, careHomeTaskService);
            // list.size() equals the number of sorted bands, so the dummy band always lands at the
            // end, outside the sort. Example: three bands fill indexes 0 to 2 and the dummy is
            // inserted at index 3.
            this.bands.add(list.size(), dummyBandViewModel);
        }
        // The edit-everyday-plan button is shown and enabled only when at least one of the four
        // general-information fields is set; otherwise it is hidden.
        if (hasGeneralInformation()) {
            editGeneralEverydayPlanVisibilityViewModel.setVisibleAndEnabled();
        } else {
            editGeneralEverydayPlanVisibilityViewModel.setInvisible();
        }
    }

    private boolean hasGeneralInformation() {
        return gaModel.getCoping() != null || gaModel.getMotivation() != null || gaModel.getResources() != null || gaModel.getHabits() != null;
    }

    /**
     * Adds the selected shifts as bands for the current citizen, then re-reads the plan in the
     * same background task so the rebuild sees the saved bands.
     */
    private void saveNewBands(List<ActivityPlanningBandModel.Shift> selectedBandShifts) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                activityPlanningService.addBands(selectedBandShifts, citizenContext.getCurrentCitizenReference());
                model = activityPlanningService.getCitizensActivityPlan(citizenContext.getCurrentCitizen());
                return null;
            }

            @Override
            public void onSuccess(Void v) {
                super.onSuccess(v);
                onBandsFetched();
            }
        });
    }

    /**
     * Returns an empty list when nothing has been fetched yet. Entries may be null when an
     * identifier matches no shift name; they are sorted last, and callers remove them.
     */
    public List<ActivityPlanningBandModel.Shift> getShiftsFromBandModels() {
        List<ActivityPlanningBandModel.Shift> bandShifts = new ArrayList<>();
        if (model != null) {
            for (ActivityPlanningBandModel bandModel : model.getBands()) {
                bandShifts.add(ActivityPlanningBandModel.Shift.getShiftByName(bandModel.getIdentifier()));
            }
        }
        // Sorts by the natural order of Shift and moves null entries to the end. A band whose
        // identifier names no shift therefore does not break the sort: [null, B, A] becomes [A, B,
        // null] when A orders before B.
        Collections.sort(bandShifts, Comparator.nullsLast(Comparator.naturalOrder()));
        return bandShifts;
    }

    public ButtonViewModel getAddBandButtonModel() {
        return addBandButtonViewModel;
    }

    /**
     * This getter shows the care-home delay alert whenever the condition holds, so each call can
     * raise the message again.
     */
    public ButtonViewModel getSchedulePlannedActivitiesButtonViewModel() {
        if (careHomeTaskSynchronizationMightBeDelayed()) {
            alertService.showMessageByKey("carehome_update_delay");
        }
        return schedulePlannedActivitiesButtonViewModel;
    }

    /**
     * True only when some band activity has a care-home supplier and at least one selected plan is
     * still unscheduled.
     */
    private boolean careHomeTaskSynchronizationMightBeDelayed() {
        return isProviderCareHome() && !isActivityPlansAlreadyScheduled();
    }

    /**
     * Scans every activity of every displayed band and returns true at the first top supplier
     * whose organization properties include CARE_HOME. With no bands or no activities it returns
     * false.
     */
    private boolean isProviderCareHome() {
        Iterator<ActivityPlanningBandViewModel> iterator = bands.iterator();
        while (iterator.hasNext()) {
            for (ActivityPlanningBandActivityViewModel model : iterator.next().getBandActivities()) {
                CuraOrganization organization = (CuraOrganization) model.getActivityPlan().getTopSupplier().getResource(CuraOrganization.class);
                if (organization.getProperties().contains(OrganizationPropertyValueSet.CARE_HOME)) {
                    return true;
                }
            }
        }
        return false;
    }

    public ButtonViewModel getEditGeneralEverydayPlanButtonViewModel() {
        return editGeneralEverydayPlanButtonViewModel;
    }

    private ButtonViewModelCallback addBandButtonCallback() {
        return new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                List<ActivityPlanningBandModel.Shift> bandShifts = getShiftsFromBandModels();
                // removeAll with a singleton null set drops every null entry, so the navigation
                // parameter carries only shifts that match a real shift name.
                bandShifts.removeAll(Collections.singleton(null));
                AddBandsNavigationParameter param = new AddBandsNavigationParameter(bandShifts, true);
                // Navigates to the band picker for a result, passing request code 100.
                navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ACTIVITY_PLANNING_ADD_BAND), param, 100);
            }
        };
    }

    private ButtonViewModelCallback schedulePlannedActivitiesButtonCallback() {
        return new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                scheduleBandActivities();
            }
        };
    }

    private ButtonViewModelCallback visitPlanButtonCallback() {
        return () -> {
            // requireNonNull throws NullPointerException when the current citizen has no Kotlin
            // id, so navigation never starts with a null parameter.
            Id citizenId = Objects.requireNonNull(citizenContext.getCurrentCitizenKotlinId());
            navigationService.navigateToMultiplatformUI(new VisitPlanOverviewRoute(new VisitPlanOverviewNavParam(citizenId)));
        };
    }

    public VisibilityAndEnablementViewModel getEditGeneralEverydayPlanVisibilityViewModel() {
        return editGeneralEverydayPlanVisibilityViewModel;
    }

    /**
     * Detaches the registration made in the constructor; without this call, synchronization events
     * keep reaching the instance.
     */
    @Override
    public void unregister() {
        curaBus.unregisterReceiver(this);
    }

    /**
     * Schedule selected plans for the citizen
     */
    private void scheduleBandActivities() {
        // The order of checks decides the outcome. When every plan is scheduled and some plan is
        // invalid, the draft warning shows. Otherwise, when every plan is scheduled, the
        // nothing-to-schedule message shows. Next, a missing frequency or count blocks scheduling,
        // and the task starts only when all three checks pass. With no selected plans at all,
        // every plan counts as scheduled, so the nothing-to-schedule message appears.
        if (shouldShowWarningForInvalidPlans() && isActivityPlansAlreadyScheduled()) {
            warnThatBandsContainsInvalidPlanActivities();
            return;
        }
        if (isActivityPlansAlreadyScheduled()) {
            informUserAboutNoPlansToScheduled();
            return;
        }
        if (hasActivityPlanWithInvalidFrequencyOrInvalidCount()) {
            informUserAboutNullFrequncyOrNullCount();
            return;
        }
        asyncExecutor.executeAsyncTask(new SchedulePlanActivitiesAsyncTask(dialogService.busyLock()));
    }

    private void warnThatBandsContainsInvalidPlanActivities() {
        String title = resourceManager.getResource("activity_planning_plan_activity_in_draft_warning_title");
        String message = resourceManager.getResource("activity_planning_plan_activity_in_draft_warning_message1") + "\n\n" +
                resourceManager.getResource("activity_planning_plan_activity_in_draft_warning_message2") + "\n" +
                resourceManager.getResource("activity_planning_plan_activity_in_draft_warning_activity_not_ordered") + "\n\n" +
                resourceManager.getResource("activity_planning_plan_activity_in_draft_warning_activity_invalid_plan");
        String closeButton = resourceManager.getResource("button_close");
        // Repeats the invalid-plan check, so when this runs after a successful scheduling the
        // dialog appears only if some selected plan is still invalid.
        if (shouldShowWarningForInvalidPlans()) {
            dialogService.showInformation(message, title, closeButton);
        }
    }

    private boolean shouldShowWarningForInvalidPlans() {
        for (ActivityPlanningBandModel bandModel : model.getBands()) {
            for (Activity.ActivityPlan plan : bandModel.getSelectedActivityPlans()) {
                if (plan.isPlanInvalid()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void informUserAboutNullFrequncyOrNullCount() {
        String title = resourceManager.getResource("activity_plan_missing_delivery_frequency_title");
        String message = resourceManager.getResource("activity_plan_missing_delivery_frequency_message");
        String okButtonText = resourceManager.getResource("ok_button");
        dialogService.showInformation(message, title, okButtonText);
    }

    private void informUserAboutNoPlansToScheduled() {
        String title = resourceManager.getResource("activity_planning_no_plan_activities_needs_scheduling_title");
        String message = resourceManager.getResource("activity_planning_no_plan_activities_needs_scheduling_message");
        String okButtonText = resourceManager.getResource("ok_button");
        dialogService.showInformation(message, title, okButtonText);
    }

    /**
     * Returns false at the first unscheduled selected plan; an empty band set, or bands without
     * selected plans, give true.
     */
    private boolean isActivityPlansAlreadyScheduled() {
        for (ActivityPlanningBandModel bandModel : model.getBands()) {
            for (Activity.ActivityPlan plan : bandModel.getSelectedActivityPlans()) {
                if (!plan.isScheduled()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true at the first selected plan with an invalid number of times or an invalid
     * frequency.
     */
    private boolean hasActivityPlanWithInvalidFrequencyOrInvalidCount() {
        for (ActivityPlanningBandModel bandModel : model.getBands()) {
            for (Activity.ActivityPlan plan : bandModel.getSelectedActivityPlans()) {
                if (plan.isNumberOfTimesInvalid() || plan.isFrequencyInvalid()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Background task behind the schedule button, run under the dialog service's busy lock.
     */
    private final class SchedulePlanActivitiesAsyncTask extends CuraProgressAsyncTask2<Void> {
        public SchedulePlanActivitiesAsyncTask(BusyLock busyLock) {
            super(busyLock);
        }

        @Override
        public Void runBackground() throws ServiceException {
            // Marks each band's activities as scheduled in memory before the single save call; if
            // the save throws, onFailure reloads the bands so they show what was stored.
            for (ActivityPlanningBandModel model : model.getBands()) {
                model.scheduleBandActivities();
            }
            activityPlanningService.saveScheduledPlannedActivitiesInBands(model.getBands());
            return null;
        }

        @Override
        public void onSuccess(Void aVoid) {
            // Reuses the draft-warning dialog, which shows nothing unless a selected plan is
            // invalid.
            warnThatBandsContainsInvalidPlanActivities();
        }

        @Override
        public boolean onFailure(ServiceException e) {
            fetchBands();
            // Returns the base class's result so its own handling of the exception still applies
            // after the reload.
            return super.onFailure(e);
        }
    }
}
