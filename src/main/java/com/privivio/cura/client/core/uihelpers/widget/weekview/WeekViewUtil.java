package com.privivio.cura.client.core.uihelpers.widget.weekview;

import java.util.Calendar;

/**
 * Day helpers of the week view.
 */
public final class WeekViewUtil {

    private WeekViewUtil() {
    }

    /** True when both calendars fall on the same calendar day (year and day of year). */
    public static boolean isSameDay(Calendar dayOne, Calendar dayTwo) {
        // Each calendar's fields are read in its own time zone, so two instants can match here yet
        // fall on different days elsewhere.
        return dayOne.get(Calendar.YEAR) == dayTwo.get(Calendar.YEAR) && dayOne.get(Calendar.DAY_OF_YEAR) == dayTwo.get(Calendar.DAY_OF_YEAR);
    }

    /** Today at 00:00:00.000. */
    public static Calendar today() {
        return startOfDay(Calendar.getInstance());
    }

    /** A copy of the given day at 00:00:00.000. */
    public static Calendar startOfDay(Calendar day) {
        // Works on a clone, so the caller's calendar keeps its time.
        Calendar start = (Calendar) day.clone();
        // HOUR_OF_DAY rather than HOUR, so 15:30 becomes 00:00 instead of 12:00 with PM kept.
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start;
    }
}
