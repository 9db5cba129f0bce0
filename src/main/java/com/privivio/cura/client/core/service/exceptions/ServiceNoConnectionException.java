/*
 * Connection failure not backed by an IOException; the message-only constructor passes an explicit
 * null cause to the parent.
 */
package com.privivio.cura.client.core.service.exceptions;

public class ServiceNoConnectionException extends ServerConnectionException {

  public ServiceNoConnectionException(String msg, Throwable cause) {
    super(msg, cause);
  }

  public ServiceNoConnectionException(String msg) {
    super(msg, null);
  }

  public ServiceNoConnectionException(Throwable cause) {
    super(cause);
  }

}
