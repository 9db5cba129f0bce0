/*
 * Base for client models that hold one FHIR wrapper resource, which subclasses supply through the
 * constructor or setResource.
 */
package com.privivio.cura.client.core.service.fhir.model;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;

public abstract class CuraBaseModel<T extends FhirWrapper> implements Serializable {

    protected T resource;

    protected CuraBaseModel() {
    }

    protected CuraBaseModel(T resource) {
        this.resource = resource;
    }

    public T getResourceWrapper(){
        return resource;
    }

    /**
     * Requires the resource to be set; after the no-argument constructor it stays null until
     * setResource is called.
     */
    public Reference<T> getReference(){
        return resource.getReference();
    }

    protected void setResource(T resource) {
        this.resource = resource;
    }

}
