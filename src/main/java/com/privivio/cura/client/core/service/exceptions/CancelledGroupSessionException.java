package com.privivio.cura.client.core.service.exceptions;

/**
 * Use this exception when attempting to book a GroupSessionBooking for a GroupSessionActivity
 * configured to a GroupSession that has been cancelled.
 */
public class CancelledGroupSessionException extends ServiceException {

    public CancelledGroupSessionException(String msg) {
        // The message is required, since with no cause a null message would make
        // computeExtendedMessage dereference a null cause.
        super(msg);
    }
}
