/*
 * Holds the residence-request fields that ResidenceRequestDTOMapper copies to and from a
 * CuraResidenceRequest; id and citizenId are inherited from the DTO base class.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto.housing;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTO;

import java.util.List;

public class ResidenceRequestDTO extends DTO {
    List<CodeDTO> typeOfPlaces;
    List<CodeDTO> targetGroups;
    CodeDTO guaranteeOfWaitingTimeWeeks;
    boolean guaranteeOfWaitingTimeIndication;
    TimestampDTO timestamp;

    ResidenceRequestDTO(){

    }
    /**
     * Binds the DTO to a citizen before any resource exists, leaving id at its base-class default.
     */
    ResidenceRequestDTO(FHIRId citizenId){
        this.citizenId = citizenId;
    }
}
