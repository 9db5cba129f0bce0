/*
 * Converts external references between a Serializable DTO with public description and url fields
 * and either MedcomExternalReference or MedcomEmergencyExternalReference. This lets one DTO type
 * carry references of both kinds. Each direction has a single-item method and a list method, and
 * the list methods keep the input order.
 */
package com.privivio.cura.client.core.domain.communication.municipalityletter;

import com.privivio.cura.services.api.resources.wrapper.common.MedcomEmergencyExternalReference;
import com.privivio.cura.services.api.resources.wrapper.common.MedcomExternalReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MedcomExternalReferenceDTO implements Serializable {

    public String description, url;

    public static MedcomExternalReferenceDTO mapDTO(MedcomExternalReference curaReference) {
        MedcomExternalReferenceDTO dto = new MedcomExternalReferenceDTO();
        dto.description = curaReference.getDescription();
        dto.url = curaReference.getUrl();
        return dto;
    }

    /**
     * The overload is picked by the argument's static type; it copies the same two fields as the
     * MedcomExternalReference version.
     */
    public static MedcomExternalReferenceDTO mapDTO(MedcomEmergencyExternalReference curaReference) {
        MedcomExternalReferenceDTO dto = new MedcomExternalReferenceDTO();
        dto.description = curaReference.getDescription();
        dto.url = curaReference.getUrl();
        return dto;
    }

    public static List<MedcomExternalReferenceDTO> mapDTO(List<MedcomExternalReference> curaReferences) {
        List<MedcomExternalReferenceDTO> list = new ArrayList<>(curaReferences.size());
        for (MedcomExternalReference reference : curaReferences) {
            list.add(mapDTO(reference));
        }
        return list;
    }

    /**
     * This needs its own name because after generic erasure a mapDTO(List) overload would clash
     * with the one above.
     */
    public static List<MedcomExternalReferenceDTO> mapDTOEmergency(List<MedcomEmergencyExternalReference> curaReferences) {
        List<MedcomExternalReferenceDTO> list = new ArrayList<>(curaReferences.size());
        for (MedcomEmergencyExternalReference reference : curaReferences) {
            list.add(mapDTO(reference));
        }
        return list;
    }

    public static MedcomExternalReference mapCura(MedcomExternalReferenceDTO referenceDTO) {
        MedcomExternalReference reference = new MedcomExternalReference();
        reference.setUrl(referenceDTO.url);
        reference.setDescription(referenceDTO.description);
        return reference;
    }

    /**
     * Each DTO gets a fresh wrapper, in the same order; an empty list gives an empty list.
     */
    public static List<MedcomExternalReference> mapCura(List<MedcomExternalReferenceDTO> referenceDTOs) {
        List<MedcomExternalReference> list = new ArrayList<>(referenceDTOs.size());
        for (MedcomExternalReferenceDTO dto : referenceDTOs) {
            list.add(mapCura(dto));
        }
        return list;
    }

    /**
     * This takes the same parameter type as mapCura(List) and differs only in its return type,
     * which Java cannot overload on, so it has a separate name.
     */
    public static List<MedcomEmergencyExternalReference> mapCuraEmergency(List<MedcomExternalReferenceDTO> referenceDTOs) {
        List<MedcomEmergencyExternalReference> list = new ArrayList<>(referenceDTOs.size());
        for (MedcomExternalReferenceDTO dto : referenceDTOs) {
            list.add(mapCuraEmergency(dto));
        }
        return list;
    }

    /**
     * Builds the emergency wrapper from the DTO's url and description, the same way mapCura does
     * for the plain type.
     */
    public static MedcomEmergencyExternalReference mapCuraEmergency(MedcomExternalReferenceDTO referenceDTO) {
        MedcomEmergencyExternalReference reference = new MedcomEmergencyExternalReference();
        reference.setUrl(referenceDTO.url);
        reference.setDescription(referenceDTO.description);
        return reference;
    }
}
