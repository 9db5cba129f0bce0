/*
 * Data-changed event that tells listeners whether unsynchronized data exists and whether any of it
 * is blocked by an error. It can be built from audit log entries, from a count snapshot, or as an
 * all-clear with both flags false.
 */
package com.privivio.cura.client.core.service.fhir.offline;

import com.privivio.cura.client.core.logging.dto.UnsynchronizedResourceAuditLog;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import java.util.Collection;

public class UnsynchronizedResourcesEventResync extends CuraBus.DataChangedEvent {

    public final boolean hasUnsyncedData;
    public final boolean hasBlockingError;

    public UnsynchronizedResourcesEventResync(Collection<UnsynchronizedResourceAuditLog> unsynchronisedState) {
        // An empty collection gives false for both flags, because anyMatch on an empty stream is
        // also false.
        this.hasUnsyncedData = !unsynchronisedState.isEmpty();
        // One entry whose status reports a blocking error is enough to set the flag.
        this.hasBlockingError = unsynchronisedState.stream().anyMatch(state -> state.status.isBlockingError());
    }

    public UnsynchronizedResourcesEventResync() {
        this.hasUnsyncedData = false;
        this.hasBlockingError = false;
    }

    public UnsynchronizedResourcesEventResync(UnsynchronizedResourceState unsynchronizedState) {
        // The snapshot's error flag is copied as is, and unsynced data requires a count above
        // zero, so a negative count reads as nothing to sync.
        this.hasBlockingError = unsynchronizedState.hasError();
        this.hasUnsyncedData = unsynchronizedState.getCount() > 0;
    }

    @Override
    public String toString() {
        return "UnsynchronizedResourcesEventResync{" +
                "hasUnsyncedData=" + hasUnsyncedData +
                ", hasBlockingError=" + hasBlockingError +
                '}';
    }
}
