/*
 * Maps a depot location to the requisition's location info, copying its id and name.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.DepotAidLocation;

public class AidRequisitionLocationInfoDTOMapper {

    /**
     * Every call returns a new DTO, and the location must be non-null.
     */
    public static AidRequisitionLocationInfoDTO map(DepotAidLocation depotAidLocation) {
        AidRequisitionLocationInfoDTO locationInfoDTO = new AidRequisitionLocationInfoDTO();
        locationInfoDTO.id = new FHIRId(depotAidLocation.getId());
        locationInfoDTO.name = depotAidLocation.getName();

        return locationInfoDTO;
    }
}
