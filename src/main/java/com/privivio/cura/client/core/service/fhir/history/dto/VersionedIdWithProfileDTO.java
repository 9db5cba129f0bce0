/*
 * Flattens a versioned FHIR reference or a resource into id, version, resource type and profile
 * strings, and can rebuild an IdDt from them.
 */
package com.privivio.cura.client.core.service.fhir.history.dto;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.FhirProfileMap;
import com.privivio.cura.services.api.resources.wrapper.common.VersionedReference;

public class VersionedIdWithProfileDTO {

    public String idPart;
    public String version;
    public String type;
    public String profile;

    private VersionedIdWithProfileDTO() {}

    public VersionedIdWithProfileDTO(VersionedReference reference) {
        // The type comes from the referenced id's resource type and not from the profile.
        this.idPart = reference.getReference().getId().getIdPart();
        this.version = reference.getVersion();
        this.type = reference.getReference().getId().getResourceType();
        this.profile = reference.getProfile();
    }

    public VersionedIdWithProfileDTO(BaseResource resource) {
        this.idPart = resource.getId().getIdPart();
        this.version = resource.getId().getVersionIdPart();
        this.type = resource.getResourceName();
        // Looks up the profile by the resource's Java class in FhirProfileMap.
        this.profile = FhirProfileMap.get(resource.getClass());
    }

    @Override
    public String toString() {
        // Prints the rebuilt IdDt. For example, type Location, id 5 and version 2 print as
        // Location/5/_history/2.
        return toIdDt().getValueAsString();
    }

    public IdDt toIdDt() {
        return new IdDt(type, idPart, version);
    }
}
