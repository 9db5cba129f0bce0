package com.privivio.cura.client.component.activities.activityplanning;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.HealthcareRelatedPickerModel;
import com.privivio.cura.client.core.service.fhir.model.activity.HealthcareRelatedPickerScheduleCalculator;
import com.privivio.cura.client.core.service.fhir.model.activity.PerDurationToUnitsOfTimeConverter;
import com.privivio.cura.client.core.util.viewmodel.WeekDayPickerViewModel;
import com.privivio.cura.services.api.valuesets.TimePreferenceValueSet;

import java.util.Set;

/**
 * Builds the readable schedule of an activity plan: how often per day, week or month, followed by
 * the preferred weekdays when the plan is weekly.
 */
public class ScheduleCalculator {

    /**
     * Only static methods are offered, so no instance is ever created.
     */
    private ScheduleCalculator() {
    }

    /**
     * A plan without a valid count, frequency or unit has no schedule to show, so the text is
     * empty.
     */
    public static String calculateScheduleDisplayTextWithWeek(Activity.ActivityPlan activityPlan, ResourceManager resourceManager) {
        // The unit is looked up before the validity checks. getUnit and the conversion therefore
        // run even for a plan whose count or frequency is invalid.
        HealthcareRelatedPickerModel.PerUnit unit = HealthcareRelatedPickerModel.PerUnit.getByPerDurationUnit(
                PerDurationToUnitsOfTimeConverter.convertToUnitsOfTime(activityPlan.getUnit()));
        // A null unit is treated the same as an invalid count or frequency and yields the empty
        // string.
        if (activityPlan.isNumberOfTimesInvalid() || activityPlan.isFrequencyInvalid() || unit == null) {
            return "";
        }
        return calculateScheduleDisplayTextWithWeek(activityPlan.getNumberOfTimes(), activityPlan.getFrequency(), unit,
                activityPlan.getPreferredWeekdays(), resourceManager);
    }

    /**
     * For a weekly schedule with preferred weekdays, the short weekday summary is appended. For
     * example, twice a week on Monday to Wednesday gives the plural schedule text, ", " and
     * "Mon - Wed".
     */
    public static String calculateScheduleDisplayTextWithWeek(int numberOfTimes, int frequency, HealthcareRelatedPickerModel.PerUnit unit,
                                                              Set<TimePreferenceValueSet> weekdays, ResourceManager resourceManager) {
        String scheduleDisplayText = HealthcareRelatedPickerScheduleCalculator.calculateScheduleDisplayText(numberOfTimes, frequency, unit, resourceManager);
        // Only weekly schedules get the weekday suffix. A null or empty set leaves the plain
        // schedule text, with no trailing comma.
        if (unit == HealthcareRelatedPickerModel.PerUnit.WEEK && weekdays != null && !weekdays.isEmpty()) {
            // The true flag asks for the short weekday summary, such as "Mon - Wed".
            scheduleDisplayText += ", " + WeekDayPickerViewModel.getSummaryText(weekdays, resourceManager, true);
        }
        return scheduleDisplayText;
    }

    /**
     * Organizational tasks name the weekdays in full in place of the count, when done once per
     * week or weeks.
     */
    public static String calculateScheduleDisplayTextWithWeekForOrganizationalTasks(int numberOfTimes, int frequency, HealthcareRelatedPickerModel.PerUnit unit,
                                                                                    Set<TimePreferenceValueSet> weekdays, ResourceManager resourceManager) {
        // Unlike the weekly variant above, weekdays is not checked for null, emptiness or unit
        // here. It goes straight to getSummaryText, and the long form (false) is requested.
        return HealthcareRelatedPickerScheduleCalculator.calculateScheduleDisplayTextOrganizationalTasks(numberOfTimes, frequency, unit, resourceManager,
                WeekDayPickerViewModel.getSummaryText(weekdays, resourceManager, false));
    }
}
