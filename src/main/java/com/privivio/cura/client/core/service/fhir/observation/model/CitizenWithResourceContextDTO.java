/*
 * Bundles a citizen reference with one resource context, built in a single step by the static
 * factory from identifiers.
 */
package com.privivio.cura.client.core.service.fhir.observation.model;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;

/**
 * Helper class to get citizen and resource context at same time..
 */
public class CitizenWithResourceContextDTO  implements Serializable {

    public Reference citizenReference;
    public ResourceContext context;

    public static CitizenWithResourceContextDTO mapDTO(FHIRId citizenId, FHIRId activityId, FHIRId activityPathwayId) {
        CitizenWithResourceContextDTO dto = new CitizenWithResourceContextDTO();

        dto.citizenReference = citizenId.getReference();

        // The activity pathway becomes the context only when it is non-null and its reference has
        // an id part. Otherwise the activity's reference is used, so activityId must then be
        // non-null, like citizenId above.
        if (activityPathwayId != null && activityPathwayId.getReference() != null && activityPathwayId.getReference().getId().hasIdPart()) {
            dto.context = ResourceContext.create(activityPathwayId.getReference());
        } else {
            dto.context = ResourceContext.create(activityId.getReference());
        }
        return dto;
    }


}
