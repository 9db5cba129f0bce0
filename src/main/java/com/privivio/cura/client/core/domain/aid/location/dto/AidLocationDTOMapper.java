/*
 * Converts aid locations to and from their DTO, copying id, name, address and category. Address
 * and category go through their own mappers in both directions, so toDTO and fromDTO mirror each
 * other field by field.
 */
package com.privivio.cura.client.core.domain.aid.location.dto;

import com.privivio.cura.client.core.domain.common.AddressDTOMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.DepotAidLocation;

/**
 * Mapper for aid locations
 */
public class AidLocationDTOMapper {

    /**
     * Map the aid location to a DTO
     * @param location Aid location
     * @return Wrapped as a DTO
     */
    public static AidLocationDTO toDTO(DepotAidLocation location) {
        AidLocationDTO dto = new AidLocationDTO();
        dto.id = new FHIRId(location.getId());
        dto.address = AddressDTOMapper.toDTO(location.getAddress());
        dto.name = location.getName();
        dto.type = CodeDTO.mapDTO(location.getCategory());

        return dto;
    }

    /**
     * Builds a new location resource from the DTO rather than updating an existing one.
     */
    public static DepotAidLocation fromDTO(AidLocationDTO dto) {
        DepotAidLocation location = new DepotAidLocation();

        // The id is set only when the DTO carries one, so a DTO without an id yields a resource
        // without an id.
        if (dto.id != null) {
            location.getFhirResource().setId(dto.id.getIdDt());
        }

        location.setAddress(AddressDTOMapper.fromDTO(dto.address));
        location.setName(dto.name);
        location.setCategory(CodeDTO.mapCoding(dto.type));

        return location;
    }
}
