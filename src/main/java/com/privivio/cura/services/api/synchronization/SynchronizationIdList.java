/*
 * Pairs a list of id strings with the date a synchronization started. The field is named
 * synchronizationDTOS, but the list holds plain strings, not SynchronizationDTO objects. Both
 * values can be replaced through setters.
 */
package com.privivio.cura.services.api.synchronization;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SynchronizationIdList implements Serializable {

    private List<String> synchronizationDTOS;
    private Date synchronizationStart;

    public SynchronizationIdList() {
    }

    /**
     * The parameter syncStart fills synchronizationStart, and either argument may be null.
     */
    public SynchronizationIdList(final List<String> synchronizationDTOS, final Date syncStart) {
        this.synchronizationDTOS = synchronizationDTOS;
        this.synchronizationStart = syncStart;
    }

    public List<String> getSynchronizationDTOS() {
        return synchronizationDTOS;
    }

    public void setSynchronizationDTOS(final List<String> synchronizationDTOS) {
        this.synchronizationDTOS = synchronizationDTOS;
    }

    public Date getSynchronizationStart() {
        return synchronizationStart;
    }

    public void setSynchronizationStart(final Date synchronizationStart) {
        this.synchronizationStart = synchronizationStart;
    }
}
