/*
 * Signals an update rejected because the object changed since its etag was read, optionally
 * carrying the merge conflicts that were found.
 */
package com.privivio.cura.client.core.service.exceptions;

import com.privivio.cura.client.core.service.fhir.MergeConflicts;

/**
 * This exception is thrown when attempting to update an updated object,<br>
 * using an old etag.
 */
public class ServiceConcurrentModificationException extends ServiceException {

    /**
     * Set only by the message-and-conflicts constructor; with the other three constructors it
     * stays null, and getMergeConflicts then returns null.
     */
    private MergeConflicts mergeConflicts;

    public ServiceConcurrentModificationException(String msg, MergeConflicts mergeConflicts) {
        super(msg);
        this.mergeConflicts = mergeConflicts;
    }

    public ServiceConcurrentModificationException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public ServiceConcurrentModificationException(Throwable cause) {
        super(cause);
    }

    public ServiceConcurrentModificationException(String msg) {
        super(msg);
    }

    public MergeConflicts getMergeConflicts() {
        return mergeConflicts;
    }
}
