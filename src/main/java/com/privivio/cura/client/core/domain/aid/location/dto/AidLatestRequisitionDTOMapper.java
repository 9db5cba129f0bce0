package com.privivio.cura.client.core.domain.aid.location.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition;

/**
 * DTO mapper for a requisition associated with an aid location.
 */
public class AidLatestRequisitionDTOMapper {

    /**
     * Map the DepotAidRequisition to a DTO
     * @param requisition aid requisition
     * @return requisition wrapped as a DTO
     */
    public static AidLatestRequisitionDTO mapDTO(DepotAidRequisition requisition) {
        AidLatestRequisitionDTO dto = new AidLatestRequisitionDTO();
        dto.id = new FHIRId(requisition.getId());
        // Uses the client creation time when set, otherwise the server creation time.
        dto.creationDate = requisition.getClientCreateOrServerCreateTimestamp().getInstant();
        dto.deliveryAmount = requisition.getDeliveryTasks().size();
        dto.pickupAmount = requisition.getPickupTasks().size();
        dto.repairAmount = requisition.getRepairTasks().size();
        // Only records whether any ad hoc task exists, not how many.
        dto.hasAdHoc = !requisition.getAdhocTask().isEmpty();
        dto.status = requisition.getStatus();


        return dto;
    }
}
