/*
 * Orders calendar events by a chain of keys, each consulted only when all earlier ones tie:
 * all-day flag, start, end, type, header, then id part.
 */
package com.privivio.cura.client.core.calendar;

import com.privivio.cura.client.core.util.AlphabeticComparator;

import java.util.Comparator;

import org.apache.commons.lang3.ObjectUtils;

public class CalendarEventSorter implements Comparator<CalendarEvent> {

    AlphabeticComparator<CalendarEvent> headerComparator = new AlphabeticComparator<>() {
        @Override
        protected String getCompareText(CalendarEvent itemNeverNull) {
            return itemNeverNull.getHeader();
        }
    };

    @Override
    public int compare(CalendarEvent o1, CalendarEvent o2) {

        // Boolean order puts false first, so timed events come before all-day ones.
        int compare = ObjectUtils.compare(o1.isAllDayEvent(), o2.isAllDayEvent());
        if (compare != 0) {
            return compare;
        }

        // ObjectUtils.compare ranks a null date before any non-null one.
        compare = ObjectUtils.compare(o1.getStartDate(), o2.getStartDate());
        if (compare != 0) {
            return compare;
        }

        compare = ObjectUtils.compare(o1.getEndDate(), o2.getEndDate());
        if (compare != 0) {
            return compare;
        }

        // Enum comparison uses declaration order in CalendarEventType, so reordering its constants
        // changes this tie-break.
        compare = ObjectUtils.compare(o1.getEventType(), o2.getEventType());
        if (compare != 0) {
            return compare;
        }

        // Compare header
        compare = headerComparator.compare(o1, o2);
        if (compare != 0) {
            return compare;
        }

        // Compare id at last.
        if (o1.getId() != null && o2.getId() != null) {
            // Only reached when both ids exist; otherwise the zero from the header step is
            // returned and the events count as equal.
            compare = o1.getId().getIdPart().compareTo(o2.getId().getIdPart());
        }

        return compare;
    }

}
