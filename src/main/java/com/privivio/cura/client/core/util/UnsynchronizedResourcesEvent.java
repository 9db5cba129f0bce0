/*
 * Carries, as a CuraBus data-changed event, how many offline resources are still unsynchronized
 * and whether any of them failed. It can be built from the two raw values or from an
 * UnsynchronizedResourceState.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.service.fhir.offline.UnsynchronizedResourceState;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

/**
 * Event emitted when items from the offline resources has been changed.
 *
 */
public class UnsynchronizedResourcesEvent extends CuraBus.DataChangedEvent {

    private final long numberOfResources;
    private final boolean hasFailedResources;

    public UnsynchronizedResourcesEvent(long numberOfResources, boolean hasFailedResources) {
        this.numberOfResources = numberOfResources;
        this.hasFailedResources = hasFailedResources;
    }

    public UnsynchronizedResourcesEvent(UnsynchronizedResourceState unsynchronizedResourcesState) {
        // The count and the error flag are copied into primitive fields here, so later changes to
        // the state object do not alter this event.
        this(unsynchronizedResourcesState.getCount(), unsynchronizedResourcesState.hasError());
    }

    public boolean hasFailedResources() { return hasFailedResources;}

    public long getNumberOfResources() {
        return numberOfResources;
    }


}
