/*
 * Wraps a resource in a DefaultFhirWrapper; the cast to BaseResource throws ClassCastException for
 * resources of other types.
 */
package com.privivio.cura.services.shared.fhir;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.FhirWrapper;

public class FhirWrapperHelper {
    public static FhirWrapper<?> wrapInDefaultWrapper(IResource resource) {
        return new DefaultFhirWrapper((BaseResource) resource);
    }

}
