/*
 * Rejected request entity, thrown for the UNPROCESSSABLE_ENTITY HTTP status and for FHIR
 * unprocessable-entity failures without the unique-constraint phrase.
 */
package com.privivio.cura.client.core.service.exceptions;

public class ServiceUnprocessableEntityException extends ServiceException {

  public ServiceUnprocessableEntityException(String message) {
    super(message);
  }
  
  public ServiceUnprocessableEntityException(String msg, Throwable cause) {
    super(msg, cause);
  }
  
  public ServiceUnprocessableEntityException(Throwable cause) {
    super(cause);
  }
  

}
