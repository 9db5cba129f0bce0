/*
 * Pairs a FHIRId with display text and converts between that pair and the Reference wrapper,
 * singly and in lists. The mapReference methods keep the display when converting into a Reference,
 * but getReference and toReference carry only the id. Equality uses both id and display, while
 * getIdPart and equalIdParts compare by id part alone.
 */
package com.privivio.cura.client.core.domain.common;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A FHIR reference as an id with its display text.
 */
public class ReferenceDTO implements Serializable {

    /**
     * May be null; getReference and getIdPart handle that, but mapReferencesDTO and
     * mapReferenceDTO call getIdDt on it directly.
     */
    public FHIRId id;
    public String display;

    public ReferenceDTO() {
        // Default
    }

    public ReferenceDTO(FHIRId id, String display) {
        this.id = id;
        this.display = display;
    }

    public ReferenceDTO(Reference reference) {
        this.id = new FHIRId(reference.getId());
        this.display = reference.getDisplay();
    }

    /**
     * The list must be non-null, unlike mapReferencesDTO, which returns an empty list for null.
     */
    public static <W extends FhirWrapper> List<ReferenceDTO> mapReferences(List<Reference<W>> references) {
        List<ReferenceDTO> referenceDTOs = new ArrayList<>();
        for (Reference<W> reference : references) {
            referenceDTOs.add(new ReferenceDTO(reference));
        }
        return referenceDTOs;
    }

    public static <W extends FhirWrapper> List<Reference<W>> mapReferencesDTO(List<ReferenceDTO> referenceDTOs) {
        List<Reference<W>> references = new ArrayList<>();
        if (referenceDTOs != null) {
            for (ReferenceDTO referenceDTO : referenceDTOs) {
                Reference<W> reference = new Reference<>(referenceDTO.id.getIdDt());
                reference.setDisplay(referenceDTO.display);
                references.add(reference);
            }
        }
        return references;
    }

    public static <W extends FhirWrapper> Reference<W> mapReferenceDTO(ReferenceDTO referenceDTO) {
        // Both the DTO and its id must be non-null.
        Reference<W> reference = new Reference<W>(referenceDTO.id.getIdDt());
        reference.setDisplay(referenceDTO.display);
        return reference;
    }

    public Reference getReference() {
        if (id == null) {
            return null;
        } else {
            // Only the id is carried over; display is not set on the result.
            return new Reference(id.getIdDt());
        }
    }

    public static Reference toReference(ReferenceDTO referenceDTO) {
        if (referenceDTO == null) {
            return null;
        } else {
            return referenceDTO.getReference();
        }
    }

    public static <T extends FhirWrapper> Reference<T> toReference(Class<T> wrapperClass, ReferenceDTO referenceDTO) {
        if (referenceDTO == null) {
            return null;
        } else {
            // The class only fixes the generic type; the result is the same as getReference,
            // without the display.
            return referenceDTO.getReference();
        }
    }

    public static ReferenceDTO valueOf(Reference reference) {
        if (reference == null)
            return null;
        return new ReferenceDTO(reference);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ReferenceDTO that = (ReferenceDTO) o;
        // Two DTOs with the same id but different display text are unequal; use equalIdParts to
        // match on the id part only.
        return Objects.equals(id, that.id) &&
                Objects.equals(display, that.display);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, display);
    }

    public String getIdPart() {
        return id == null ? null : id.getIdPart();
    }

    public static String getIdPart(ReferenceDTO referenceDTO) {
        return referenceDTO == null ? null : referenceDTO.getIdPart();
    }

    public static boolean equalIdParts(ReferenceDTO referenceDTOone,
                                       ReferenceDTO referenceDTOtwo) {
        // Ignores type and version, so Patient/5 at version 1 and at version 2 match. Two null
        // DTOs also match, because both id parts are null.
        return Objects.equals(getIdPart(referenceDTOone), getIdPart(referenceDTOtwo));
    }

}
