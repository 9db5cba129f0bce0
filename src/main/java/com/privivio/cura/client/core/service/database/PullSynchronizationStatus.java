/*
 * Holds a pull-synchronization snapshot: a baseline date, the next baseline date and one of two
 * states. All are public mutable fields that callers read and overwrite directly.
 */
package com.privivio.cura.client.core.service.database;

import java.util.Date;

public class PullSynchronizationStatus {
    public Date synchronizationBaselineDate;
    public Date nextBaselineDate;
    public Status currentStatus;


    public PullSynchronizationStatus(Date synchronizationBaselineDate, Date nextBaselineDate, Status currentStatus) {
        this.synchronizationBaselineDate = synchronizationBaselineDate;
        this.currentStatus = currentStatus;
        this.nextBaselineDate = nextBaselineDate;
    }

    public enum Status {
        pullUpdateInProgress,
        synchronizedWithServerBaseline;
    }
}
