/*
 * Data-changed event for one citizen that collects special event types, which receivers can query.
 */
package com.privivio.cura.client.core.util.dataevent;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.util.CollectionUtil;

import java.util.HashSet;
import java.util.Set;

public class CitizenSynchronizedEvent extends CuraBus.DataChangedEvent {
    private final IdDt citizenId;
    /**
     * A set, so adding the same type twice keeps one entry.
     */
    private final Set<CitizenSynchronizedSpecialEventType> specialEvents;

    public CitizenSynchronizedEvent(IdDt citizenId) {
        this.citizenId = citizenId;
        specialEvents = new HashSet<>();
    }

    /**
     * True when at least one of the given types has been added to this event.
     */
    public boolean hasSpecialEvents(CitizenSynchronizedSpecialEventType... specialEvents) {
        return CollectionUtil.containsAny(this.specialEvents, CollectionUtil.asSet(specialEvents));
    }

    public void addEvent(CitizenSynchronizedSpecialEventType newEvent) {
        specialEvents.add(newEvent);
    }

    public IdDt getCitizenId() {
        return citizenId;
    }
}
