package com.privivio.cura.client.core.service.exceptions;

/**
 * Exception used when the client detects that is has an inconsistent world view compared to the server and won't
 * attempt to synchronize.
 */
public class ClientServerMismatchException extends ServiceException {

    public ClientServerMismatchException(String msg) {
        // Built without a cause, so the request id always starts with APP and toString() gives no
        // server-log hint.
        super(msg);
    }
}
