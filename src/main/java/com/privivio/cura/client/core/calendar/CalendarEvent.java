/*
 * Holds one calendar entry (its times, texts, type, id, citizens and flags) built through three
 * chained constructors, with only the linked external appointment settable afterwards. The full
 * constructor repairs the time range. isAllDayEvent combines the type with the unspecified-date
 * flag to decide whether the entry lacks a time slot, and the sorter uses that result as its first
 * key.
 */
package com.privivio.cura.client.core.calendar;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointment;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalendarEvent {

    /**
     * The only non-final field; no constructor sets it, so it stays null until
     * setExternalAppointment is called.
     */
    private CuraExternalAppointment externalAppointment;
    private final Date startDate;
    private final Date endDate;
    private final String header;
    private final String location;
    private final CalendarEventType eventType;
    private final IdDt id;
    private final String longDescription;
    private final List<CuraCitizen> citizens;
    private final boolean isCancelled;
    private final boolean eventWithUnspecifiedDate;

    public CalendarEvent(Date startDate, Date endDate, String header, String location, CalendarEventType eventType) {
        // Leaves id and long description null and uses an immutable empty citizen list; a null id
        // makes the sorter skip its final id comparison.
        this(startDate, endDate, header, location, eventType, null, null, Collections.emptyList());
    }

    public CalendarEvent(Date startDate, Date endDate, String header, String location, CalendarEventType eventType, IdDt id, String longDescription, List<CuraCitizen> citizens) {
        this(startDate, endDate, header, location, eventType, id, longDescription, citizens, false, false);
    }

    public CalendarEvent(Date startDate, Date endDate, String header, String location, CalendarEventType eventType, IdDt id, String longDescription, List<CuraCitizen> citizens, boolean isCancelled, boolean eventWithUnspecifiedDate) {
        // An end not after the start is replaced by start plus five minutes. For example, start
        // 10:00 with end 10:00 or 09:30 becomes 10:00 to 10:05, so every event has a positive
        // length.
        if (DateUtil.isAfterOrEqual(startDate, endDate)) {
            endDate = DateUtil.addMinutes(startDate, 5L);
        }
        this.startDate = startDate;
        this.endDate = endDate;
        this.header = header;
        this.location = location;
        this.eventType = eventType;
        this.id = id;
        this.longDescription = longDescription;
        // The list is stored as passed, so later changes by the caller show through getCitizens.
        this.citizens = citizens;
        this.isCancelled = isCancelled;
        this.eventWithUnspecifiedDate = eventWithUnspecifiedDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getHeader() {
        return header;
    }

    public String getLocation() {
        return location;
    }

    public CalendarEventType getEventType() {
        return eventType;
    }

    public IdDt getId() {
        return id;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public List<CuraCitizen> getCitizens() {
        return citizens;
    }

    public boolean isCancelled() {
        return isCancelled;
    }

    public boolean isAllDayEvent() {
        // HOLIDAY is always all-day; the three visit and task types follow the flag; every other
        // type counts as timed even when the flag is true.
        if (eventType == CalendarEventType.HOLIDAY) {
            return true;
        } else if (eventType == CalendarEventType.ACUTE_VISIT || eventType == CalendarEventType.EXTRA_VISIT || eventType == CalendarEventType.CARE_HOME_TASK) {
            return eventWithUnspecifiedDate;
        }
        return false;
    }

    public CuraExternalAppointment getExternalAppointment() {
        return externalAppointment;
    }

    public void setExternalAppointment(CuraExternalAppointment externalAppointment) {
        this.externalAppointment = externalAppointment;
    }
}
