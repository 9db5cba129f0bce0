package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.Map;

/**
 * Extends the <code>IResource</code> interface for user defined FHIR resources that can be filled from a value map and wrapped.
 */
public interface CuraFhirResource extends IResource {
    /**
     * Returns a wrapper around this resource for use by the rest of the API.
     */
    FhirWrapper<? extends BaseResource> wrap();

    /**
     * Fills this resource from a generic key/value map; nested values may be single objects or
     * lists.
     */
    void setValuesFromMap(final Map<String, Object> dataMap);
}
