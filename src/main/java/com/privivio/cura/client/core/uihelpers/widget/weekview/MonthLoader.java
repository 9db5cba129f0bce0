package com.privivio.cura.client.core.uihelpers.widget.weekview;

import java.util.Calendar;
import java.util.List;

/**
 * Loads the week view's events a month at a time: period index = year * 12 + month, and each
 * period asks the MonthChangeListener for that month's events. The month is 0-based, as
 * Calendar.MONTH (January = 0).
 */
public class MonthLoader implements WeekViewLoader {

    private MonthChangeListener onMonthChangeListener;

    public MonthLoader(MonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    @Override
    public double toWeekViewPeriodIndex(Calendar instance) {
        // The day adds a fraction within the month; e.g. 15 March 2024 gives 2024 * 12 + 2 + 14 /
        // 30.0 = 24290.47.
        return instance.get(Calendar.YEAR) * 12 + instance.get(Calendar.MONTH) + (instance.get(Calendar.DAY_OF_MONTH) - 1) / 30.0;
    }

    @Override
    public List<? extends WeekViewEvent> onLoad(int periodIndex) {
        // Reverses the index: 24290 / 12 = 2024 and 24290 % 12 = 2, March.
        return onMonthChangeListener.onMonthChange(periodIndex / 12, periodIndex % 12);
    }

    public MonthChangeListener getOnMonthChangeListener() {
        return onMonthChangeListener;
    }

    public void setOnMonthChangeListener(MonthChangeListener onMonthChangeListener) {
        this.onMonthChangeListener = onMonthChangeListener;
    }

    public interface MonthChangeListener {
        /**
         * @param newYear  the year of the month to load
         * @param newMonth the 0-based month to load
         * @return the events to show in that month
         */
        List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth);
    }
}
