package com.privivio.cura.client.core.service.exceptions;

/**
 * Thrown when a change in a domain object, that causes de-serialization errors, 
 * is missing.
 */
public class SerialVersionUidException extends Exception {

  /**
   * Leaves both the message and the cause null.
   */
  public SerialVersionUidException() {
  }

  public SerialVersionUidException(String message) {
    super(message);
  }

  public SerialVersionUidException(String message, Throwable cause) {
    super(message, cause);
  }

  public SerialVersionUidException(Throwable cause) {
    super(cause);
  }
}
