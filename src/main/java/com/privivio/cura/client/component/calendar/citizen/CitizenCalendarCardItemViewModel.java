/*
 * Holds the calendar events for one card item in an ObservableArrayList and exposes them to
 * bindings through its observable items.
 */
package com.privivio.cura.client.component.calendar.citizen;

import com.privivio.cura.client.core.calendar.CalendarEvent;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

public class CitizenCalendarCardItemViewModel {

    /**
     * Filled only from the list given to the constructor; nothing in this class adds or removes
     * events afterwards.
     */
    private final ObservableArrayList<CalendarEvent> events;

    public CitizenCalendarCardItemViewModel(List<CalendarEvent> citizenCalendarEvents) {
        events = new ObservableArrayList<>(citizenCalendarEvents);
    }

    public ObservableItems<CalendarEvent> getEvents() {
        return events.getObservableItems();
    }
}
