/*
 * Contract for turning one wrapped DSTU2 FHIR resource of type T, held in wrapper W, into a
 * ClosableResourceDTO.
 */
package com.privivio.cura.client.core.domain.affiliationcleanup;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.FhirWrapper;

public interface ClosableResourceMapper<T extends BaseResource, W extends FhirWrapper<T>> {
    ClosableResourceDTO mapDTO(W wrapper);
}
