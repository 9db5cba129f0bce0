/*
 * Builds a search result item from a depot aid entity by copying its id and adjustment
 * description, reading the status from its current state, and delegating the HMI and sequence
 * number to AidEntityHelper.
 */
package com.privivio.cura.client.core.domain.aid.aidsearch.dto.aidentitysearch;

import com.privivio.cura.client.core.domain.aid.AidEntityHelper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;

public class AidEntitySearchResultItemDTOMapper {
    public static AidEntitySearchResultItemDTO map(DepotAidEntity aidEntity) {

        AidEntitySearchResultItemDTO aidEntitySearchResultItemDTO = new AidEntitySearchResultItemDTO();

        aidEntitySearchResultItemDTO.id = new FHIRId(aidEntity.getId());
        aidEntitySearchResultItemDTO.hmiAndSequenceNumberDTO = AidEntityHelper.getHmiAndSequenceNumberDTO(aidEntity);
        aidEntitySearchResultItemDTO.adjustmentDescription = aidEntity.getAdjustmentDescription();
        // Requires a current state, because the status comes from that state's depot state and not
        // from the entity itself.
        aidEntitySearchResultItemDTO.storageStatus = aidEntity.getCurrentState().getDepotState();

        return aidEntitySearchResultItemDTO;
    }
}
