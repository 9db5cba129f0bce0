package com.privivio.cura.client.core.service.exceptions;

import java.io.IOException;
import java.net.ConnectException;

/**
 * Exception indicating trouble communication with the server.
 */
public abstract class ServerConnectionException extends ServiceException {

    public ServerConnectionException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public ServerConnectionException(Throwable cause) {
        super(cause);
    }


    /**
     * Translates an IOException into the matching ServiceException and throws it.
     *
     * @param original The original exception if the exception was translated to something else first
     * @param e Exception to translate
     * @throws ServiceException Never returns normally
     */
    public static ServerConnectionException translateIOException(Exception original, IOException e) throws ServiceException {
        // If no earlier translation happened, the IOException itself becomes the wrapped cause.
        if (original == null) {
            original = e;
        }
        // Only a refused connection maps to ServiceNoConnectionException; every other IOException
        // is reported as server not available.
        if (e instanceof ConnectException) {
            throw new ServiceNoConnectionException(original);
        }

        // Always throws, so the declared return value is never produced.
        throw new ServerNotAvailableException(original);
    }
}
