/*
 * Carries the reason a pathway deletion was refused as an enum value; the message and the getter
 * expose the same reason.
 */
package com.privivio.cura.client.core.service.exceptions.activity;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

/**
 * A pathway can not be deleted; the cause tells why.
 */
public class PathwayDeletionException extends ServiceException {

    public enum Cause {
        OBSERVATIONS_HAVE_BEEN_REGISTERED
    }

    private final Cause exceptionCause;

    public PathwayDeletionException(Cause exceptionCause) {
        // The enum declares no toString, so its constant name is appended, e.g. "Pathway can not
        // be deleted: OBSERVATIONS_HAVE_BEEN_REGISTERED".
        super("Pathway can not be deleted: " + exceptionCause);
        this.exceptionCause = exceptionCause;
    }

    public Cause getExceptionCause() {
        return exceptionCause;
    }
}
