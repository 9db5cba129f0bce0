package com.privivio.cura.client.core.service.exceptions;

/**
 * ServiceException for showing one or more missing data entries
 */
public class MissingDataServiceException extends ServiceException {

    /**
     * No exception cause, as this class is only used for
     * containing missing data instructions
     *
     * @param msg String containing missing data strings
     */
    public MissingDataServiceException(String msg) {
        // A null cause means getMessage() uses msg, and msg must not be null or building the
        // message fails.
        super(msg, null);
    }

    /**
     * Returns an empty string, so that the superclass's toString output
     * (request id and class name) is not appended to the message.
     *
     * @return Empty String
     */
    @Override
    public String toString() {
        // Because this override is used during construction, getMessage() is msg plus a trailing
        // line separator with no request id.
        return "";
    }
}
