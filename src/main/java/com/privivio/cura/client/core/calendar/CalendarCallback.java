/*
 * Receives calendar event clicks; implementers may supply a selected date, null by default.
 */
package com.privivio.cura.client.core.calendar;

import java.util.Date;

public interface CalendarCallback {

    default Date getSelectedEventDate() {
        return null;
    }

    void onEventClick(CalendarEvent calendarEvent, CalendarEventType calendarEventType);
}
