/*
 * Lets profiled FHIR resource blocks fill themselves from a value map, given their owning
 * resource.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import java.util.Map;

public interface CuraFhirDataType extends IResourceBlock {
    void setValuesFromMap(final Map<String, Object> dataMap, BaseResource baseResource);
}
