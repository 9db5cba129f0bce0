/*
 * Converts between a stored CuraResidenceRequest and the smaller ResidenceRequestDTO in both
 * directions, reading id, citizen and code lists out of the resource, and writing only the
 * editable fields back onto an existing resource.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto.housing;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceRequest;

public class ResidenceRequestDTOMapper extends DTOMapper<ResidenceRequestDTO, CuraResidenceRequest> {

    @Override
    public ResidenceRequestDTO map(CuraResidenceRequest curaResidenceRequest) {
        ResidenceRequestDTO dto = new ResidenceRequestDTO();
        // Both id lines require the resource's citizen reference to be non-null;
        // getCitizen().getId() is dereferenced without a check.
        dto.id = new FHIRId(curaResidenceRequest.getId());
        dto.citizenId = new FHIRId(curaResidenceRequest.getCitizen().getId());
        dto.typeOfPlaces = CodeDTO.listOf(curaResidenceRequest.getTypeOfPlaces());
        dto.targetGroups = CodeDTO.listOf(curaResidenceRequest.getTargetGroups());
        dto.guaranteeOfWaitingTimeWeeks = CodeDTO.mapDTO(curaResidenceRequest.getGuaranteeOfWaitingTimeWeeks());
        // The DTO field is a primitive boolean, so a missing indication is read as false, because
        // unboxing a null would throw.
        dto.guaranteeOfWaitingTimeIndication = curaResidenceRequest.getGuaranteeOfWaitingTimeIndication() == null ? false : curaResidenceRequest.getGuaranteeOfWaitingTimeIndication();
        return dto;
    }

    /**
     * Updates the passed resource in place and returns that same object; id, citizenId and
     * timestamp are never written back.
     */
    @Override
    public CuraResidenceRequest map(ResidenceRequestDTO dto, CuraResidenceRequest curaResidenceRequest) {
        curaResidenceRequest.setTypeOfPlaces(CodeDTO.mapToCodings(dto.typeOfPlaces));
        curaResidenceRequest.setTargetGroups(CodeDTO.mapToCodingsOrNull(dto.targetGroups));
        curaResidenceRequest.setGuaranteeOfWaitingTimeWeeks(CodeDTO.mapCodingOrNull(dto.guaranteeOfWaitingTimeWeeks));
        curaResidenceRequest.setGuaranteeOfWaitingTimeIndication(dto.guaranteeOfWaitingTimeIndication);
        return curaResidenceRequest;
    }
}
