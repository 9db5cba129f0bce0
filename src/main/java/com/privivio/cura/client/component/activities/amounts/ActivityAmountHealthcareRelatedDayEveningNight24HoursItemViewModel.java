/*
 * Builds a view model for choosing between day/evening/night healthcare-related amounts and a
 * single 24-hour healthcare-related amount, and shows a validation error when the 24-hour option
 * is chosen but its amount is empty. The constructor hands both child view models to the parent,
 * then attaches one listener to two sources: the 24-hour radio button value and the 24-hour
 * summary text. Whenever either one changes, the listener re-checks validity and toggles
 * validationErrorVisibility, which the view reads through its getter.
 */
package com.privivio.cura.client.component.activities.amounts;

import com.privivio.cura.client.component.specializeddialog.HealthcareRelatedAmountSpecializedDialogService;
import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

public class ActivityAmountHealthcareRelatedDayEveningNight24HoursItemViewModel extends ActivityAmountDayEveningNight24HoursItemViewModel {
    /**
     * Starts as GONE and is not evaluated at construction, because the listeners are attached only
     * after super has run; the error stays hidden until the radio button or the 24-hour summary
     * first changes.
     */
    private final VisibilityAndEnablementViewModel validationErrorVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

    public ActivityAmountHealthcareRelatedDayEveningNight24HoursItemViewModel(ResourceManager resourceManager, List<CuraAmountType> savedAmountTypes,
                                                                              List<DurationDTO> dayEveningNightDurations,
                                                                              CuraAmountType twentyFourHoursAmountType,
                                                                              String activityName,
                                                                              HealthcareRelatedAmountSpecializedDialogService specializedDialogService,
                                                                              CuraBus curaBus, Class<?> originViewModel, Boolean inGridMode) {
        // Both children get the same resource manager, activity name, dialog service, bus and
        // origin class. The 24-hour child uses the day/evening/night durations as its possible
        // durations. inGridMode is passed into the multiple view model's showDurations parameter
        // as well as to the parent.
        super(resourceManager, new ActivityAmountMultipleHealthcareRelatedViewModel(resourceManager, savedAmountTypes, dayEveningNightDurations,
                activityName, specializedDialogService, curaBus, originViewModel, inGridMode),
                new ActivityAmountHealthcareRelatedViewModel(resourceManager, twentyFourHoursAmountType,
                        activityName, specializedDialogService, curaBus, originViewModel, dayEveningNightDurations), inGridMode);
        OnTwentyFourHoursSelectedChangeListener listener = new OnTwentyFourHoursSelectedChangeListener();
        // The cast assumes the parent returns the healthcare-related view model built in the super
        // call.
        ActivityAmountHealthcareRelatedViewModel twentyFourHoursViewModel = (ActivityAmountHealthcareRelatedViewModel) getTwentyFourHoursViewModel();
        getTwentyFourHoursRadioButtonModel().getValueViewModel().addPropertyChangeListener(listener);
        // The summary text changes when a dialog edit arrives over the bus, so this re-validates
        // after each edit, not only when the radio button is toggled.
        twentyFourHoursViewModel.getSummaryTextViewModel().setViewModelCallback(listener);
    }

    /**
     * Same as the full constructor, with inGridMode set to false.
     */
    public ActivityAmountHealthcareRelatedDayEveningNight24HoursItemViewModel(ResourceManager resourceManager,
                                                                              List<CuraAmountType> savedAmountTypes,
                                                                              List<DurationDTO> dayEveningNightDurations,
                                                                              CuraAmountType twentyFourHoursAmountType,
                                                                              String activityName,
                                                                              HealthcareRelatedAmountSpecializedDialogService specializedDialogService,
                                                                              CuraBus curaBus, Class<?> originViewModel) {
        this(resourceManager, savedAmountTypes, dayEveningNightDurations, twentyFourHoursAmountType, activityName, specializedDialogService, curaBus, originViewModel, false);
    }

    public VisibilityAndEnablementViewModel getValidationErrorVisibility() {
        return validationErrorVisibility;
    }

    private final class OnTwentyFourHoursSelectedChangeListener implements PropertyChangeListener, ValueViewModelChangeListener<String> {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            isValid();
        }

        @Override
        public void valueChanged(String oldValue, String newValue) {
            isValid();
        }

        /**
         * The error is shown only when the 24-hour radio button is selected and ActivityService
         * judges the 24-hour amount empty. Deselecting 24 hours always hides it: for example, an
         * empty 24-hour amount followed by a switch to day/evening/night clears the error.
         */
        private void isValid() {
            if (getTwentyFourHoursRadioButtonModel().getValue()) {
                boolean valid = ((ActivityAmountHealthcareRelatedViewModel) getTwentyFourHoursViewModel()).isValid();
                if (!valid) {
                    validationErrorVisibility.setVisibleAndEnabled();
                } else {
                    validationErrorVisibility.setGone();
                }
            } else {
                validationErrorVisibility.setGone();
            }
        }
    }
}
