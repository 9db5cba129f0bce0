/*
 * Converts external references on emergency letters between the MedcomEmergencyExternalReference
 * wrapper and a Serializable DTO with public description and url fields. It works both ways, for
 * single items and for lists. EmergencyMunicipalityLetterRequestModel uses mapDTO when it loads a
 * request and mapCura when it sets new references.
 */
package com.privivio.cura.client.core.domain.communication.municipalityletter;

import com.privivio.cura.services.api.resources.wrapper.common.MedcomEmergencyExternalReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MedcomEmergencyExternalReferenceDTO implements Serializable {

    public String description, url;

    public static MedcomEmergencyExternalReferenceDTO mapDTO(MedcomEmergencyExternalReference curaReference) {
        MedcomEmergencyExternalReferenceDTO dto = new MedcomEmergencyExternalReferenceDTO();
        dto.description = curaReference.getDescription();
        dto.url = curaReference.getUrl();
        return dto;
    }

    public static List<MedcomEmergencyExternalReferenceDTO> mapDTO(List<MedcomEmergencyExternalReference> curaReferences) {
        // The list is presized to the input size and keeps its order, one DTO per reference; an
        // empty input gives an empty list, and a null list throws.
        List<MedcomEmergencyExternalReferenceDTO> list = new ArrayList<>(curaReferences.size());
        for (MedcomEmergencyExternalReference reference : curaReferences) {
            list.add(mapDTO(reference));
        }
        return list;
    }

    public static MedcomEmergencyExternalReference mapCura(MedcomEmergencyExternalReferenceDTO referenceDTO) {
        // A new wrapper is built on each call, so later edits to the DTO do not reach the returned
        // reference.
        MedcomEmergencyExternalReference reference = new MedcomEmergencyExternalReference();
        reference.setUrl(referenceDTO.url);
        reference.setDescription(referenceDTO.description);
        return reference;
    }

    public static List<MedcomEmergencyExternalReference> mapCura(List<MedcomEmergencyExternalReferenceDTO> referenceDTOs) {
        List<MedcomEmergencyExternalReference> list = new ArrayList<>(referenceDTOs.size());
        for (MedcomEmergencyExternalReferenceDTO dto : referenceDTOs) {
            list.add(mapCura(dto));
        }
        return list;
    }
}
