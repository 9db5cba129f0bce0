/*
 * Holds one SKS code converted from a Coding together with a flag telling whether that code starts
 * switched on, built through the static mapDTO factory.
 */
package com.privivio.cura.client.core.domain.delivergroupsessionoverview;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public class DeliverGroupSessionSksCodeDTO {

    public CodeDTO codeDTO;
    public boolean defaultOn;

    /**
     * Conversion of the coding is delegated to CodeDTO.mapDTO, and the flag is copied as given.
     */
    public static DeliverGroupSessionSksCodeDTO mapDTO(Coding coding, boolean defaultOn) {
        DeliverGroupSessionSksCodeDTO deliverGroupSessionSksCodeDTO = new DeliverGroupSessionSksCodeDTO();
        deliverGroupSessionSksCodeDTO.codeDTO = CodeDTO.mapDTO(coding);
        deliverGroupSessionSksCodeDTO.defaultOn = defaultOn;
        return deliverGroupSessionSksCodeDTO;
    }
}
