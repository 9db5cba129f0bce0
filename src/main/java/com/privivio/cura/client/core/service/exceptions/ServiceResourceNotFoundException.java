/*
 * Reports a missing resource, either by wrapping a FHIR not-found failure or by building a message
 * from a wrapper class and an id.
 */
package com.privivio.cura.client.core.service.exceptions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.resources.FhirWrapper;

public class ServiceResourceNotFoundException extends ServiceException {
  
  public <W extends FhirWrapper> ServiceResourceNotFoundException(Class<W> wrapperClass, IdDt id, Throwable cause){
    // Null arguments print as the word null, so a null class and a null id give "Resource 'null'
    // with id : 'null' cannot be found"; FHIRResourceHelper formats the id text.
    super("Resource '" + ((wrapperClass != null) ? wrapperClass.getSimpleName() : "null") + "' with id : '"+ ((id != null) ? FHIRResourceHelper.getIdAsString(id) : "null" )+"' cannot be found", cause);
  }
  
  public <W extends FhirWrapper> ServiceResourceNotFoundException(Class<W> wrapperClass, IdDt id){
    this(wrapperClass, id, null);
  }

  public ServiceResourceNotFoundException(Throwable cause) {
    super(cause);
  }
  
  public ServiceResourceNotFoundException(String message) {
    super(message);
  }

}
