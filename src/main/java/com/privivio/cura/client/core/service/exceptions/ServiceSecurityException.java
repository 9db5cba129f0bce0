package com.privivio.cura.client.core.service.exceptions;

/**
 * The user or the client has no access to the requested operation or data, e.g. an HTTP 403.
 */
public class ServiceSecurityException extends ServiceException {

    /**
     * Handlers that catch this type also catch the negative consent journal block, which extends
     * it.
     */
    public ServiceSecurityException(String message) {
        super(message);
    }

    public ServiceSecurityException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServiceSecurityException(Throwable cause) {
        super(cause);
    }
}
