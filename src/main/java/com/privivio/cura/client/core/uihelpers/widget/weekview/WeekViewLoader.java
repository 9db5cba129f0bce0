/*
 * Maps a date to a period index and loads one period's events.
 */
package com.privivio.cura.client.core.uihelpers.widget.weekview;

import java.util.Calendar;
import java.util.List;

public interface WeekViewLoader {
    double toWeekViewPeriodIndex(Calendar instance);

    List<? extends WeekViewEvent> onLoad(int periodIndex);
}
