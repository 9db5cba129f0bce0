/*
 * Static conversions between Reference and ReferenceDTO; map(ReferenceDTO) keeps the display text,
 * whereas ReferenceDTO.getReference does not.
 */
package com.privivio.cura.client.core.domain.common;

import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class ReferenceDTOMapper {

    public static ReferenceDTO map(Reference reference) {
        return new ReferenceDTO(new FHIRId(reference.getId()), reference.getDisplay());
    }

    public static ReferenceDTO map(Reference reference, String display) {
        // The given display replaces the reference's own display text.
        return new ReferenceDTO(new FHIRId(reference.getId()), display);
    }

    public static ReferenceDTO map(FHIRId id, String display) {
        return new ReferenceDTO(id, display);
    }

    public static Reference map(ReferenceDTO referenceDto) {
        // The DTO and its id must be non-null.
        Reference reference = new Reference(referenceDto.id.getIdDt());
        reference.setDisplay(referenceDto.display);
        return reference;
    }

}
