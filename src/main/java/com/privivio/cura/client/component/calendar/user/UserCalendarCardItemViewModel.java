/*
 * Holds one list of calendar events as an observable list, so that a single card item can give its
 * week view the events as observable items.
 */
package com.privivio.cura.client.component.calendar.user;

import com.privivio.cura.client.core.calendar.CalendarEvent;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

public class UserCalendarCardItemViewModel {

    private final ObservableArrayList<CalendarEvent> events;

    public UserCalendarCardItemViewModel(List<CalendarEvent> events) {
        this.events = new ObservableArrayList<>(events);
    }

    public ObservableItems<CalendarEvent> getEvents() {
        return events.getObservableItems();
    }

}
