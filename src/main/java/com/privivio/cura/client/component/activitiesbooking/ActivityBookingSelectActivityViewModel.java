/*
 * Builds the list of items a citizen can book. An async task fetches four things: the current
 * citizen's pathways, the standalone activities, the citizen's activity pause, and the count of
 * active appointments per activity. onSuccess then turns that data into item view models.
 * Standalone activities become activity items, and each qualifying ordered pathway becomes a
 * pathway item holding its own sorted activity items; activities without free capacity are dropped
 * on both paths. The combined list is sorted once and replaces the observable list the screen
 * reads, and if nothing remains an error dialog is shown and the ready flag is flipped.
 */
package com.privivio.cura.client.component.activitiesbooking;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.activities.ActivityComparators;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.PauseActivitiesService;
import com.privivio.cura.client.core.service.fhir.model.ActivityPause;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.services.api.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.tuple.Pair;

public class ActivityBookingSelectActivityViewModel {

    private final CitizenContext citizenContext;
    private final DialogService dialogService;
    private final PathwayService pathwayService;
    private final PauseActivitiesService pauseActivitiesService;
    private final AsyncExecutor asyncExecutor;
    private final ResourceManager resourceManager;
    private final AppointmentService appointmentService;
    /**
     * Asked once for each bookable activity, including those inside pathways, so every activity
     * item comes from this provider rather than from a constructor call.
     */
    private final Provider<ActivityBookingActivityItemViewModel> bookingActivityItemViewModelProvider;

    /**
     * Holds activity items and pathway items side by side; each load swaps its whole content, so
     * items from an earlier load never survive.
     */
    private final ObservableArrayList<ActivityBookingItemViewModel> activityBookingItemViewModels = new ObservableArrayList<>();
    /**
     * Flipped rather than set, so observers see a change on every empty load: starting at false,
     * the first empty load makes it true and a second empty load makes it false again.
     */
    private final BooleanViewModel modelReadyViewModel = new BooleanViewModel(false); //This value is toggled when there are no bookable activities

    @Inject
    public ActivityBookingSelectActivityViewModel(DialogService dialogService,
                                                  AsyncExecutor asyncExecutor,
                                                  AppointmentService appointmentService,
                                                  CitizenContext citizenContext,
                                                  ResourceManager resourceManager,
                                                  PathwayService pathwayService,
                                                  PauseActivitiesService pauseActivitiesService,
                                                  Provider<ActivityBookingActivityItemViewModel> bookingActivityItemViewModelProvider) {

        this.citizenContext = citizenContext;
        this.dialogService = dialogService;
        this.pathwayService = pathwayService;
        this.pauseActivitiesService = pauseActivitiesService;
        this.asyncExecutor = asyncExecutor;
        this.resourceManager = resourceManager;
        this.appointmentService = appointmentService;
        this.bookingActivityItemViewModelProvider = bookingActivityItemViewModelProvider;
    }

    /**
     * Returns the observable view of the list, so callers can watch changes without holding the
     * backing list.
     */
    public ObservableItems<ActivityBookingItemViewModel> getActivityBookingItemViewModels() {
        return activityBookingItemViewModels.getObservableItems();
    }

    /**
     * Each call runs a fresh load and, on success, replaces the whole list; the citizen is read
     * from the citizen context when the task runs, not when this method is called.
     */
    public void loadActivitiesAndPathwaysList() {
        CuraProgressAsyncTask2<ActivityAndPathwayData> task = new CuraProgressAsyncTask2<ActivityAndPathwayData>(getClass(), dialogService.busyLockFinishActivityOnError()) {

            @Override
            public ActivityAndPathwayData runBackground() throws ServiceException {
                IdDt citizenId = citizenContext.getCurrentCitizenId().getIdDt();
                // The pair holds pathways on the left and standalone activities on the right.
                Pair<List<Pathway>, List<Activity>> pathwaysAndActivities = pathwayService.getPathwaysAndActivitiesForBooking(citizenId);
                // A null pause is treated as no pause by getActivityPauseDateAndReason.
                ActivityPause pause = pauseActivitiesService.getPause(citizenId);
                List<Pathway> pathways = pathwaysAndActivities.getLeft();
                List<Activity> activities = pathwaysAndActivities.getRight();
                // Counts are fetched for standalone and pathway activities together, so the map
                // also has keys for the activities that initPathwayViewModels later looks up.
                Map<IdDt, Integer> amountsBooked = getAmountBookedForActivities(pathways, activities);
                return new ActivityAndPathwayData(pathways, activities, amountsBooked, pause);
            }

            @Override
            public void onSuccess(ActivityAndPathwayData data) {
                initActivitiesAndPathwaysViewModels(data.getPathways(), data.getActivities(), data.getActivitiesAmountBooked(), data.getActivityPause());
            }
        };
        asyncExecutor.executeAsyncTask(task);
    }

    /**
     * Joins the standalone activities with every pathway's activities and asks the appointment
     * service, in one call, for active appointment counts keyed by activity id; an activity that
     * occurs in several places is listed once per occurrence.
     */
    private Map<IdDt, Integer> getAmountBookedForActivities(List<Pathway> pathways, List<Activity> activities) throws ServiceException {
        List<Activity> activitiesToQuery = new ArrayList<>(activities);
        for (Pathway pathway : pathways) {
            activitiesToQuery.addAll(pathway.getActivities());
        }
        // Raw list of resource references; initActivityItemViewModels later looks up counts by
        // getResourceReference().getId(), so the service's keys must match those ids.
        List activityIds = activitiesToQuery.stream().map(activity -> activity.getResourceReference()).collect(Collectors.toList());
        Map<IdDt, Integer> result = appointmentService.getActiveAppointmentsAmountForActivitiesOnline(activityIds, citizenContext.getCurrentCitizenReference());
        return result;
    }

    /**
     * Standalone items are added before pathway items, but List.sort is stable, so this add order
     * only decides the order of items the comparator ranks equal.
     */
    private void initActivitiesAndPathwaysViewModels(List<Pathway> pathways, List<Activity> activities, Map<IdDt, Integer> activitiesAmountBooked, ActivityPause pause) {
        List<ActivityBookingItemViewModel> items = new ArrayList<>();
        List<ActivityBookingActivityItemViewModel> activityItemViewModels = initActivityItemViewModels(activities, false, activitiesAmountBooked, pause);
        items.addAll(activityItemViewModels);
        List<ActivityBookingItemViewModel> pathwayViewModels = initPathwayViewModels(pathways, activitiesAmountBooked, pause);
        items.addAll(pathwayViewModels);
        //Sort here as items from pathways might be included
        items.sort(ActivityComparators.getComparatorForActivityBookingItems());
        // The list is replaced before the empty check, so a reload that finds nothing also clears
        // items shown from an earlier load.
        activityBookingItemViewModels.replaceAll(items);
        if (activityBookingItemViewModels.isEmpty()) {
            //If we have no activities then we notify the user and toggle the ready flag
            dialogService.showError(resourceManager.getResource("activity_booking_no_bookable_activities_message"),
                    resourceManager.getResource("activity_booking_no_bookable_activities_title"));
            modelReadyViewModel.setValue(!modelReadyViewModel.getValue());
        }
    }

    /**
     * The booked-amount map must hold an entry for every activity; a missing key unboxes null and
     * throws NullPointerException; it is keyed by the activities' reference ids.
     */
    private List<ActivityBookingActivityItemViewModel> initActivityItemViewModels(Collection<Activity> activities, boolean fromPathway, Map<IdDt, Integer> activitiesAmountBooked, ActivityPause pause) {
        // For each activity the booked count is compared with its single allowed amount; only
        // activities with room left get an item, which receives the fromPathway flag, the booked
        // count and the optional pause text.
        List<ActivityBookingActivityItemViewModel> bookingViewModels = new ArrayList<>();
        for (Activity activity : activities) {
            // Unboxes to int; for example an activity with an amount of 5 and 3 booked passes
            // canBookAppointments, while one with 5 booked does not.
            int amountBooked = activitiesAmountBooked.get(activity.getResourceReference().getId());
            if (canBookAppointments(activity, amountBooked)) {
                ActivityBookingActivityItemViewModel activityViewModel = bookingActivityItemViewModelProvider.get();
                activityViewModel.initModel(this, activity, fromPathway, amountBooked, getActivityPauseDateAndReason(activity, pause));
                bookingViewModels.add(activityViewModel);
            }
        }
        return bookingViewModels;
    }

    /**
     * Returns text only when a pause exists, covers the activity and is not closed, in the form
     * "<pause label>: <period> <reason label>: <reason display>". Inclusion is checked by resource
     * reference, while the interval is looked up by the activity's id.
     */
    private Optional<String> getActivityPauseDateAndReason(Activity activity, ActivityPause pause) {
        if (pause != null) {
            if (pause.includesActivity(activity.getResourceReference()) && !pause.isPauseClosed()) {
                ActivityPause.PauseInterval pauseInterval = pause.getPauseIntervalForActivity(activity.getId());
                StringBuilder pauseText = new StringBuilder();
                pauseText.append(resourceManager.getResource("activity_pause_label") + ": ");
                pauseText.append(DateUtil.getPeriodString(pauseInterval.getStartDate(), pauseInterval.getEndDate(), false));
                pauseText.append(" " + resourceManager.getResource("activity_pause_reason_label") + ": ");
                pauseText.append(pause.getReason().getDisplay());
                return Optional.of(pauseText.toString());
            } else {
                return Optional.empty();
            }
        }
        return Optional.empty();
    }

    /**
     * Keeps pathways that are ordered and have at least one booking-scheduled activity, yet builds
     * items from all of each kept pathway's activities; a pathway whose activities are all full or
     * lack amounts yields no item at all.
     */
    private List<ActivityBookingItemViewModel> initPathwayViewModels(Collection<Pathway> pathways, Map<IdDt, Integer> activitiesAmountBooked,
                                                                     ActivityPause pause) {
        //We filter pathways to get only ordered pathways and with booking scheduled type activities
        List<Pathway> filteredPathways = pathways.stream().filter(pathway -> pathway.isOrdered() && pathway.getBookingScheduledTypeActivities().size() > 0).collect(Collectors.toList());
        List<ActivityBookingItemViewModel> pathwayViewModels = new ArrayList<>();
        for (Pathway pathway : filteredPathways) {
            List<ActivityBookingActivityItemViewModel> activityItemViewModels = initActivityItemViewModels(pathway.getActivities(), true, activitiesAmountBooked, pause);
            if (!CollectionUtils.isEmpty(activityItemViewModels)) {
                // Children are sorted with the same comparator as the top-level list, so order
                // inside a pathway follows the same rule as order outside it.
                activityItemViewModels.sort(ActivityComparators.getComparatorForActivityBookingItems());
                pathwayViewModels.add(new ActivityBookingPathwayItemViewModel((pathway), activityItemViewModels));
            }
        }
        return pathwayViewModels;
    }

    public BooleanViewModel getModelReadyViewModel() {
        return modelReadyViewModel;
    }

    /**
     * We need to filter out activities that have no booking amounts or that are fully booked
     */
    private boolean canBookAppointments(Activity activity, int bookedAmount) {
        // Needs a non-empty amounts list whose single element has a non-null amount above the
        // booked count: amount 4 with 3 booked is bookable, amount 4 with 4 booked is not, and a
        // null amount never is. The null check comes first, so the comparison never unboxes null.
        return !CollectionUtils.isEmpty(activity.getAmounts()) &&
                Iterables.getOnlyElement(activity.getAmounts()).getAmount() != null &&
                Iterables.getOnlyElement(activity.getAmounts()).getAmount() > bookedAmount;
    }

    /** Data class used to store result of background thread **/
    private static class ActivityAndPathwayData {

        List<Pathway> pathways;
        List<Activity> activities;
        Map<IdDt, Integer> activitiesAmountBooked;
        ActivityPause activityPause;

        /**
         * Plain holder that carries the results from the background step to onSuccess; the pause
         * is stored as given, including null.
         */
        public ActivityAndPathwayData(List<Pathway> pathways, List<Activity> activities, Map<IdDt, Integer> activitiesAmountBooked, ActivityPause pause) {
            this.pathways = pathways;
            this.activities = activities;
            this.activitiesAmountBooked = activitiesAmountBooked;
            this.activityPause = pause;
        }

        public List<Pathway> getPathways() {
            return pathways;
        }

        public List<Activity> getActivities() {
            return activities;
        }

        public Map<IdDt, Integer> getActivitiesAmountBooked() {
            return activitiesAmountBooked;
        }

        public ActivityPause getActivityPause() {
            return activityPause;
        }
    }
}
