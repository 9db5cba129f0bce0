/*
 * Unique-constraint breach, typed as a subclass so handlers for unprocessable entities also catch
 * it.
 */
package com.privivio.cura.client.core.service.exceptions;

public class ServiceUniqueConstraintException extends ServiceUnprocessableEntityException {

  public ServiceUniqueConstraintException(Throwable cause) {
    super(cause);
  }


}
