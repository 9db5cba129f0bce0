/*
 * Signals a locked resource; ServiceExceptionTranslater throws it for the LOCKED status on both
 * FHIR and plain HTTP failures.
 */
package com.privivio.cura.client.core.service.exceptions;

public class ServiceLockedResourceException extends ServiceException {

  public ServiceLockedResourceException(String message) {
    super(message);
  }
  
  public ServiceLockedResourceException(String msg, Throwable cause) {
    super(msg, cause);
  }
  
  public ServiceLockedResourceException(Throwable cause) {
    super(cause);
  }
}
