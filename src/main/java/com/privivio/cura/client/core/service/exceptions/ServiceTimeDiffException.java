/*
 * Failure that carries only a message, with no cause.
 */
package com.privivio.cura.client.core.service.exceptions;

public class ServiceTimeDiffException extends ServiceException {

  public ServiceTimeDiffException(String msg) {
    super(msg);
  }

}
