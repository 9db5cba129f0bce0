/*
 * Service exception for a citizen that is not found; both constructors pass the message, and the
 * optional cause, straight to ServiceException.
 */
package com.privivio.cura.client.core.service.fhir.citizenmasterdata;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

public class CitizenNotFoundException extends ServiceException {

  public CitizenNotFoundException(String message) {
    super(message);
  }

  public CitizenNotFoundException(String msg, Throwable t) {
    super(msg, t);
  }
}
