package com.privivio.cura.client.core.domain.common;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.io.Serializable;

/**
 * A practitioner as the notice, chat, record-access and visit screens show it: its id and display
 * name. (The multiplatform organization module has its own PractitionerDTO on its Id type; the
 * Java screens build this one from FHIR ids and wrappers.)
 */
public class PractitionerDTO implements Serializable {

    public FHIRId id;
    /**
     * Null for a practitioner built from a bare id.
     */
    public String name;

    public static PractitionerDTO mapDTO(CuraPractitioner practitioner) {
        return mapDTO(new FHIRId(practitioner.getId()), Practitioner.getName(practitioner));
    }

    /**
     * Does no checks; either argument may be null.
     */
    public static PractitionerDTO mapDTO(FHIRId id, String name) {
        PractitionerDTO dto = new PractitionerDTO();
        dto.id = id;
        dto.name = name;
        return dto;
    }
}
