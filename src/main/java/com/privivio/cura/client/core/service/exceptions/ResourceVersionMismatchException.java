package com.privivio.cura.client.core.service.exceptions;

/**
 * Exception used when the client detects a resource version mismatch compared to the server.
 */
public class ResourceVersionMismatchException extends ServiceException {

  public ResourceVersionMismatchException(String msg) {
  	// A null cause is required here, so msg must not be null.
  	this(msg, null);
  }

  public ResourceVersionMismatchException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
