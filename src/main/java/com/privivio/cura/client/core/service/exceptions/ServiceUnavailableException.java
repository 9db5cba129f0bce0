package com.privivio.cura.client.core.service.exceptions;

/**
 * The server or a service behind it is temporarily unavailable.
 */
public class ServiceUnavailableException extends ServiceException {

    /**
     * This class has only a cause constructor. It has no message-only form.
     */
    public ServiceUnavailableException(Throwable cause) {
        super(cause);
    }
}
