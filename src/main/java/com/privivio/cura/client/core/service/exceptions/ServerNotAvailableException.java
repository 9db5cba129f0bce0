package com.privivio.cura.client.core.service.exceptions;

/**
 * This exception is used to indicate that the server is not available.
 */
public class ServerNotAvailableException extends ServerConnectionException {

  public ServerNotAvailableException(String msg, Throwable cause) {
    super(msg, cause);
  }

  public ServerNotAvailableException(Throwable cause) {
    super(cause);
  }
}
