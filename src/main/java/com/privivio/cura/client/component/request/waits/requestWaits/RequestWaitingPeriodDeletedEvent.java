package com.privivio.cura.client.component.request.waits.requestWaits;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

/**
 * When {@link RequestWaitPeriodItemViewModel} is deleted this event will be send to communicate that the model must be removed
 */
public class RequestWaitingPeriodDeletedEvent extends CuraBus.DataChangedEvent {
    /**
     * The item view model itself, so receivers can remove it by equality.
     */
    private RequestWaitPeriodItemViewModel waitingPeriod;

    public RequestWaitingPeriodDeletedEvent(final RequestWaitPeriodItemViewModel waitingPeriod) {
        this.waitingPeriod = waitingPeriod;
    }

    public RequestWaitPeriodItemViewModel getWaitingPeriod() {
        return waitingPeriod;
    }
}
