package com.privivio.cura.client.core.domain.aid.location.dto;

import com.privivio.cura.services.api.resources.wrapper.DepotAidLocation;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition;

/**
 * Combines a location, its entity list and its latest requisition into one view.
 */
public class AidLocationDetailsDTOMapper {

    /**
     * Map an aid location, its aid entity list and requisition to its DTO
     * @param aidLocation The aid location
     * @param entities List of aid entities
     * @param requisition The latest requisition associated with the location
     * @return Rendered DTO
     */
    public static AidLocationDetailsDTO mapDTO(DepotAidLocation aidLocation, AidEntityOnAidLocationListDTO entities, DepotAidRequisition requisition) {
        AidLocationDetailsDTO dto = new AidLocationDetailsDTO();
        dto.location = AidLocationDTOMapper.toDTO(aidLocation);
        dto.aidEntityList = entities;

        // A location may have no requisition yet; latestRequisition then stays null.
        if (requisition != null) {
            dto.latestRequisition = AidLatestRequisitionDTOMapper.mapDTO(requisition);
        }

        return dto;
    }
}
