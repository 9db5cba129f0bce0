package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.common.Period;

import java.util.Calendar;
import java.util.Date;

/**
 * The care home's three shifts of the day (day 07-15, afternoon 15-23, night 23-07) as periods of
 * time. The period of the current shift is extended by {@link #SHIFT_EXTENSION_HOURS}, so the tasks
 * of the first hours of the next shift are also shown.
 */
public final class CareHomeShiftHelper {

    public static final int SHIFT_EXTENSION_HOURS = 2;

    private CareHomeShiftHelper() {
    }

    /**
     * The start hour, end hour and extended end hour of a shift.
     */
    public static final class ShiftHours {
        public final int shiftStart;
        public final int shiftEnd;
        public final int shiftEndExtended;

        ShiftHours(int shiftStart, int shiftEnd, int shiftEndExtended) {
            this.shiftStart = shiftStart;
            this.shiftEnd = shiftEnd;
            this.shiftEndExtended = shiftEndExtended;
        }
    }

    public static ActivityPlanningBandModel.Shift getCurrentShift() {
        return getShift(new Date());
    }

    static ActivityPlanningBandModel.Shift getShift(Date time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Any hour outside the day and afternoon ranges falls through to the night shift, so the
        // night range is never tested and its wrap past midnight needs no check.
        if (hour >= ActivityPlanningBandModel.Shift.DAYSHIFT.getIntervalFrom() && hour < ActivityPlanningBandModel.Shift.DAYSHIFT.getIntervalTo()) {
            return ActivityPlanningBandModel.Shift.DAYSHIFT;
        }
        if (hour >= ActivityPlanningBandModel.Shift.AFTERNOONSHIFT.getIntervalFrom() && hour < ActivityPlanningBandModel.Shift.AFTERNOONSHIFT.getIntervalTo()) {
            return ActivityPlanningBandModel.Shift.AFTERNOONSHIFT;
        }
        return ActivityPlanningBandModel.Shift.NIGHTSHIFT;
    }

    /**
     * The shift before the given one of the three main shifts.
     */
    public static ActivityPlanningBandModel.Shift getPreviousShift(ActivityPlanningBandModel.Shift shift) {
        switch (shift) {
            case DAYSHIFT:
                return ActivityPlanningBandModel.Shift.NIGHTSHIFT;
            case AFTERNOONSHIFT:
                return ActivityPlanningBandModel.Shift.DAYSHIFT;
            case NIGHTSHIFT:
                return ActivityPlanningBandModel.Shift.AFTERNOONSHIFT;
            default:
                throw new IllegalArgumentException("Not a main shift: " + shift);
        }
    }

    public static ShiftHours getCurrentShiftHours() {
        ActivityPlanningBandModel.Shift shift = getCurrentShift();
        // The modulo keeps the extended end a clock hour: an end of 23 plus 2 gives 25, which
        // becomes 1.
        return new ShiftHours(shift.getIntervalFrom(), shift.getIntervalTo(), (shift.getIntervalTo() + SHIFT_EXTENSION_HOURS) % 24);
    }

    public static Period getCurrentShiftPeriodExtended() {
        return getCurrentShiftPeriodExtended(new Date());
    }

    static Period getCurrentShiftPeriodExtended(Date now) {
        Period current = getShiftPeriod(now);
        // The hours are added to the end date, not to an hour of day, so an extension past
        // midnight lands on the next day.
        return new Period(current.getStart(), DateUtil.addHours(current.getEnd(), SHIFT_EXTENSION_HOURS));
    }

    public static Period getPreviousShiftPeriod() {
        return getPreviousShiftPeriod(new Date());
    }

    static Period getPreviousShiftPeriod(Date now) {
        Period current = getShiftPeriod(now);
        // One minute before the current start lies inside the previous shift, so resolving that
        // instant gives the previous period, including the day change when the current shift
        // starts in the morning.
        return getShiftPeriod(DateUtil.addMinutes(current.getStart(), -1));
    }

    /**
     * The period of the main shift the time falls in; a night shift starts the evening before when
     * the time is after midnight.
     */
    static Period getShiftPeriod(Date time) {
        ActivityPlanningBandModel.Shift shift = getShift(time);
        Date start = DateUtil.createAlignedDate(time, shift.getIntervalFrom());
        // If the aligned start lies after the given time, the shift began on the previous day, as
        // for a night shift looked up after midnight.
        if (start.after(time)) {
            start = DateUtil.addDays(start, -1);
        }
        // Adding 24 before the modulo keeps the length positive across midnight: from 23 to 7
        // gives (7 - 23 + 24) % 24 = 8. A shift whose start and end hour are equal would get
        // length 0.
        int lengthInHours = (shift.getIntervalTo() - shift.getIntervalFrom() + 24) % 24;
        return new Period(start, DateUtil.addHours(start, lengthInHours));
    }
}
