package com.privivio.cura.client.core.service.exceptions;

/**
 * This exception can be thrown when a CitizenVO cannot be shown for use in an activity
 * while the citizen is waiting for synchronization.
 */
public class CannotShowCitizenWhenWaitingForSyncException extends ServiceException {

    public CannotShowCitizenWhenWaitingForSyncException(String msg, Throwable cause) {
        // The request id is taken from the cause when it is a ServiceException,
        // BaseServerResponseException or HttpErrorException.
        super(msg, cause);
    }

    public CannotShowCitizenWhenWaitingForSyncException(Throwable cause) {
        // With no message, getMessage() starts with the cause's message, so a null cause here
        // would throw a NullPointerException.
        super(cause);
    }
}
