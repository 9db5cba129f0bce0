/*
 * Backs one activity row in the booking list: initModel fills the name, supplier, booked-amount
 * and optional pause labels from an Activity. Clicking the row flips the parent's model-ready flag
 * and navigates to the activity booking screen with the activity's details. initModel has to run
 * before the row is clicked, since the click handler reads the parent view model and the activity
 * that it stores. The pause label starts hidden and becomes visible only when a pause text is
 * given.
 */
package com.privivio.cura.client.component.activitiesbooking;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;

import java.util.Optional;

import javax.inject.Inject;

public class ActivityBookingActivityItemViewModel implements ActivityBookingItemViewModel {

    private Activity activity;
    private final ActivityAmountService activityAmountService;
    private final LabelWidgetViewModel activityNameViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel activitySupplierViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel amountsViewModel = new LabelWidgetViewModel();
    /**
     * The click handler is an inner class, so it sees whatever parent and activity the latest
     * initModel call stored.
     */
    private final ButtonViewModel itemClickedViewModel = new ButtonViewModel(new ActivityBookingActivityItemClick());
    private final NavigationService navigationService;
    private ActivityBookingSelectActivityViewModel parentViewModel;
    private final LabelWidgetViewModel pauseDateAndReason = LabelWidgetViewModel.createGone();

    @Inject
    public ActivityBookingActivityItemViewModel(ActivityAmountService activityAmountService,
            NavigationService navigationService) {
        this.activityAmountService = activityAmountService;
        this.navigationService = navigationService;
    }

    public void initModel(ActivityBookingSelectActivityViewModel parentViewModel, Activity activity,
            boolean transportationNeedRequired, int amountBooked,
            Optional<String> pauseDateAndReason) {
        this.parentViewModel = parentViewModel;
        this.activity = activity;
        // When no pause text is given the label is left as it is, so a fresh row keeps it hidden.
        if (pauseDateAndReason.isPresent()) {
            this.pauseDateAndReason.setValueAndChangeVisibility(pauseDateAndReason.get());
        }
        activityNameViewModel.setValue(activity.getActivityNameAndVariant());
        activitySupplierViewModel.setValue(activity.getSupplier().getName());
        // ActivityAmountService formats the activity's single amount together with the number
        // already booked.
        amountsViewModel.setValue(activityAmountService.getAmountBookedString(
                Iterables.getOnlyElement(activity.getAmounts()), amountBooked));
    }

    public LabelWidgetViewModel getActivityNameViewModel() {
        return activityNameViewModel;
    }

    public LabelWidgetViewModel getActivitySupplierViewModel() {
        return activitySupplierViewModel;
    }

    public LabelWidgetViewModel getAmountsViewModel() {
        return amountsViewModel;
    }

    public LabelWidgetViewModel getPauseDateAndReason() {
        return pauseDateAndReason;
    }

    public ButtonViewModel getListItemClickedViewModel() {
        return itemClickedViewModel;
    }

    public Activity getActivity() {
        return activity;
    }

    private class ActivityBookingActivityItemClick implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Inverts the parent's model-ready value on each click, so false becomes true and a
            // second click turns it back to false, before navigating away.
            parentViewModel.getModelReadyViewModel()
                    .setValue(!parentViewModel.getModelReadyViewModel().getValue().booleanValue());
            // Only activities with a single amount are supported.
            CuraAmountType amount = Iterables.getOnlyElement(activity.getAmounts());
            Integer amountAsMinutes = null;
            // Only amounts of type N_TIMES_M_MINUTES carry a duration to pass on; for every other
            // type amountAsMinutes stays null.
            if (amount.getType() == AmountTypeValueSet.N_TIMES_M_MINUTES) {
                amountAsMinutes = amount.getDuration();
            }
            CreateActivityBookingNavigationParameter bookingParams = new CreateActivityBookingNavigationParameter(
                    activity.getId(), activity.getActivityNameAndVariant(), activity.getPeriodStart(),
                    activity.getPeriodEnd(), activity.isTransportationRight(), amountAsMinutes);
            // Tells the booking screen to go to the citizen context once it is done.
            bookingParams.setNavigateToAfter(NavigationNameValue.CITIZEN_CONTEXT);
            navigationService.navigateTo(NavigationNameValue.ACTIVITY_BOOKING, bookingParams);
        }
    }

}
