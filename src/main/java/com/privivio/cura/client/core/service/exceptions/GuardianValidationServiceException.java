package com.privivio.cura.client.core.service.exceptions;

/**
 * ServiceException for GuardianSynchronization to have combined toString and getMessage
 */
public class GuardianValidationServiceException extends ServiceException {

    /**
     * No exception cause, as this class is only used for
     * containing error string messages
     *
     * @param errorString String containing one or more errors
     */
    public GuardianValidationServiceException(String errorString) {
        // Passing a null cause keeps getMessage() based on errorString rather than on a cause's
        // message.
        super(errorString, null);
    }

    /**
     * Returns an empty string, so that the superclass's toString output
     * (request id and class name) is not appended to the error message.
     *
     * @return Empty string
     */
    @Override
    public String toString() {
        // computeExtendedMessage runs inside the super constructor and appends toString(), so
        // getMessage() becomes errorString followed only by a line separator.
        return "";
    }
}
