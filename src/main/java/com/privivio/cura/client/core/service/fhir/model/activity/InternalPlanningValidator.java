package com.privivio.cura.client.core.service.fhir.model.activity;

import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.valuesets.TimePreferenceValueSet;

import java.util.Date;
import java.util.Set;

/**
 * Internal planning validator that will validate if a certain {@link com.privivio.cura.client.core.service.fhir.model.activity.Activity.ActivityPlan}
 * has a valid internal planning date that falls within the calculated period.
 *
 */
public class InternalPlanningValidator {

    public static boolean validateInternalPlan(final Activity.ActivityPlan activityPlan, final Date grantedActivityStartDate) {
        return hasPlanValidStartDate(activityPlan, grantedActivityStartDate) && hasValidWeekdayCombination(activityPlan);
    }

    /**
     * Check if an activity plan has a valid internal plan date.
     *
     * @param startDate                 See {@link com.privivio.cura.client.core.service.fhir.model.activity.Activity.ActivityPlan#getInternalPlanningStart()}
     * @param frequency                 See {@link com.privivio.cura.client.core.service.fhir.model.activity.Activity.ActivityPlan#getFrequency()}
     * @param unit                      See {@link com.privivio.cura.client.core.service.fhir.model.activity.Activity.ActivityPlan#getUnit()}
     * @param grantedActivityStartDate  The granted activity start date of the activity
     * @return <code>True</code> if the activity plan has a valid start date. <code>False</code> otherwise.
     */
    public static boolean hasPlanValidStartDate(final Date startDate, final Integer frequency, final UnitsOfTimeEnum unit, final Date grantedActivityStartDate) {
        // A date is needed only for multi-period or monthly plans. When it is needed, a missing
        // frequency or date makes the plan invalid instead of throwing an exception.
        if (isStartDateRequired(frequency, unit)) {
            return frequency != null && unit != null && startDate != null && getValidFirstDeliveryDatePeriod(frequency, unit, grantedActivityStartDate).contains(startDate);
        }

        return true;
    }

    /**
     * Calculate the valid period where {@link com.privivio.cura.client.core.service.fhir.model.activity.Activity.ActivityPlan#getInternalPlanningStart()}
     * may be set in.
     *
     * @param frequency                 See {@link com.privivio.cura.client.core.service.fhir.model.activity.Activity.ActivityPlan#getFrequency()}
     * @param unit                      See {@link com.privivio.cura.client.core.service.fhir.model.activity.Activity.ActivityPlan#getUnit()}
     * @param grantedActivityStartDate  The granted activity start date of the activity
     * @return Returns the valid period for the first delivery date, or <code>null</code> if no unit is given.
     */
    public static TimeInterval getValidFirstDeliveryDatePeriod(final Integer frequency, final UnitsOfTimeEnum unit, final Date grantedActivityStartDate) {
        // Without a unit there is no window to compute, so callers receive null.
        if (unit == null) {
            return null;
        }
        // The window starts at the aligned granted start date. It ends one period span after the
        // later of today (aligned) and the granted start, so a plan that is granted in the past
        // still gets a window reaching into the future.
        return TimeInterval.withStartAndEnd(DateUtil.createAlignedDate(grantedActivityStartDate), getValidMaxStartDate(DateUtil.max(DateUtil
                .createAlignedDate(new Date()), grantedActivityStartDate), frequency, unit));
    }

    /**
     * Check if the internal planning start of the given plan falls within the valid first delivery period.
     *
     * @param activityPlan              The activity that holds the plan
     * @param grantedActivityStartDate  The granted activity start date of the activity
     * @return <code>True</code> if the activity plan has a valid start date. <code>False</code> otherwise.
     */
    public static boolean hasPlanValidStartDate(final Activity.ActivityPlan activityPlan, final Date grantedActivityStartDate) {
        return hasPlanValidStartDate(activityPlan.getInternalPlanningStart(), activityPlan.getFrequency(), PerDurationToUnitsOfTimeConverter.convertToUnitsOfTime(activityPlan
                .getUnit()), grantedActivityStartDate);
    }

    /**
     * Check if a start date is mandatory for conducting internal planning for a certain {@link Activity.ActivityPlan}.
     *
     * @param activityPlan See {@link Activity.ActivityPlan}
     * @return <code>True</code> if a start date is mandatory. <code>False</code> otherwise.
     */
    public static boolean isStartDateRequired(final Activity.ActivityPlan activityPlan) {
        return isStartDateRequired(activityPlan.getFrequency(), PerDurationToUnitsOfTimeConverter.convertToUnitsOfTime(activityPlan.getUnit()));
    }


    /**
     * Check if a start date is mandatory for conducting internal planning for a certain {@link Activity.ActivityPlan}.
     *
     * @param frequency See {@link Activity.ActivityPlan#getFrequency()}
     * @param unit      See {@link Activity.ActivityPlan#getUnit()}
     * @return <code>True</code> if a start date is mandatory. <code>False</code> otherwise.
     */
    public static boolean isStartDateRequired(final Integer frequency, final UnitsOfTimeEnum unit) {
        // A monthly plan always needs a start date. Daily or weekly plans need one only when they
        // repeat every 2 or more periods, because then the phase within the cycle matters.
        return (frequency != null && frequency > 1) || unit == UnitsOfTimeEnum.MO;
    }

    /**
     * Check if an activity plan has a valid weekday combination in combination with the number of times per week. This combination
     * is only required when the plan's {@link Activity.ActivityPlan#getUnit()} is a week.
     *
     * @param activityPlan See {@link Activity.ActivityPlan}
     * @return <code>True</code> if the combination is filled in correct. <code>False</code> otherwise.
     */
    public static boolean hasValidWeekdayCombination(final Activity.ActivityPlan activityPlan) {
        return hasValidWeekdayCombination(PerDurationToUnitsOfTimeConverter.convertToUnitsOfTime(activityPlan.getUnit()),
                activityPlan.getNumberOfTimes(), activityPlan.getPreferredWeekdays());
    }

    /**
     * Check if the combination between a certain {@link UnitsOfTimeEnum} and the preferred weekdays is filled in correctly.
     * For weekly plans the number of preferred weekdays must equal the number of times.
     *
     * @param unit              The {@code UnitsOfTimeEnum} of the plan
     * @param numberOfTimes     See {@link Activity.ActivityPlan#getNumberOfTimes()}
     * @param preferredWeekdays The selected weekdays
     * @return <code>True</code> if the weekday selection is valid for the given properties. <code>False</code> otherwise
     */
    public static boolean hasValidWeekdayCombination(final UnitsOfTimeEnum unit, final Integer numberOfTimes, final Set<TimePreferenceValueSet> preferredWeekdays) {
        // Only weekly plans are checked here. preferredWeekdays must not be null for weekly plans.
        // A weekly plan with numberOfTimes 3 needs exactly 3 selected weekdays.
        return unit != UnitsOfTimeEnum.WK || (numberOfTimes != null && preferredWeekdays.size() == numberOfTimes);
    }

    /**
     * The latest allowed start is the last day of one full cycle. For example, with frequency 3
     * and daily, the start date plus 2 days. With monthly and frequency 1, the same date next
     * month minus one day. frequency must not be null, or unboxing throws an exception.
     */
    private static Date getValidMaxStartDate(final Date startDate, final Integer frequency, final UnitsOfTimeEnum unit) {
        switch (unit) {
            case D:
                return DateUtil.addDays(startDate, frequency - 1);
            case WK:
                // This applies -1 day and +frequency weeks, so for frequency 2 the result is the
                // start plus 13 days.
                return DateUtil.addDaysAndWeeks(startDate, -1, frequency);
            case MO:
                return DateUtil.addDays(DateUtil.addMonth(startDate, frequency), -1);
            default:
                throw new IllegalArgumentException("Unsupported Activity Plan unit: " + unit);
        }
    }
}
