/*
 * Converts depot aid kind groups to AidKindGroupDTO, keeping the name and wrapping the id in a
 * FHIRId.
 */
package com.privivio.cura.client.core.domain.aid.aidKindGroup;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKindGroup;

import java.util.List;
import java.util.stream.Collectors;

public class AidKindGroupDTOMapper {

    public static List<AidKindGroupDTO> mapDTOs(List<DepotAidKindGroup> depotAidKindGroup) {
        // The list is mapped element by element and order is preserved. An empty input gives an
        // empty list.
        return depotAidKindGroup.stream()
                .map(AidKindGroupDTOMapper::mapDTO)
                .collect(Collectors.toList());
    }


    public static AidKindGroupDTO mapDTO(DepotAidKindGroup depotAidKindGroup) {
        AidKindGroupDTO aidKindGroupDTO = new AidKindGroupDTO();
        aidKindGroupDTO.name = depotAidKindGroup.getName();
        aidKindGroupDTO.id = new FHIRId(depotAidKindGroup.getId());
        return aidKindGroupDTO;
    }

}
