/*
 * Supplies one provider's profile-URL-to-resource-class entries, which FhirProfileMap merges.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import java.util.Map;

public interface FhirProfileMapService {
    Map<String, Class<? extends BaseResource>> getMap();
}
