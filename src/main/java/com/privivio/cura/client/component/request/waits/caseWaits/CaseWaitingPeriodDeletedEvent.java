/*
 * Bus event that carries the wait period row chosen for deletion from the confirmed delete action
 * to the overview view model's subscriber.
 */
package com.privivio.cura.client.component.request.waits.caseWaits;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

public class CaseWaitingPeriodDeletedEvent extends CuraBus.DataChangedEvent {

    private CaseWaitPeriodItemViewModel waitingPeriod;

    public CaseWaitingPeriodDeletedEvent(CaseWaitPeriodItemViewModel item) {
        waitingPeriod = item;
    }

    public CaseWaitPeriodItemViewModel getWaitingPeriod() {
        return waitingPeriod;
    }
}
