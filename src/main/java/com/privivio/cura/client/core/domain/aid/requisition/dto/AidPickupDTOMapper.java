/*
 * Converts between pickup DTOs and depot pickup tasks. mapCuraDepotAidPickup either creates a new
 * task in CREATED status or overwrites the two editable fields of an existing one. map turns a
 * task back into a DTO with its entity, aid kind id, activity id and failure flag.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidPickupTask;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

import java.util.Arrays;

public class AidPickupDTOMapper {

    public static DepotAidPickupTask mapCuraDepotAidPickup(AidPickupDTO aidPickupDTO) {

        DepotAidPickupTask depotAidPickupTask = new DepotAidPickupTask();

        depotAidPickupTask.setRequiresReplacement(aidPickupDTO.requiresExchange);
        depotAidPickupTask.setComment(aidPickupDTO.extraInformation);
        depotAidPickupTask.setStatus(AidRequisitionTaskStatus.CREATED);

        // The activity link is stored under the URI identifier system and holds only the id part
        // of the activity id.
        if (aidPickupDTO.activityInfo != null && aidPickupDTO.activityInfo.id != null) {
            depotAidPickupTask.setBasedOn(new Identifier("urn:ietf:rfc:3986", aidPickupDTO.activityInfo.id.getIdPart()));
        }

        if (aidPickupDTO.aidEntityId != null) {
            // For pickups, the ordered item points to the aid entity being collected, not to an
            // aid kind.
            depotAidPickupTask.setOrderedItem(new Reference<>(aidPickupDTO.aidEntityId.getIdDt()));
        }

        return depotAidPickupTask;
    }

    /**
     * Copies only requiresExchange and extraInformation. The existing task's status, activity link
     * and ordered item stay as they were.
     */
    public static DepotAidPickupTask mapCuraDepotAidPickup(AidPickupDTO aidPickupDTO, DepotAidPickupTask depotAidPickupTask) {
        depotAidPickupTask.setRequiresReplacement(aidPickupDTO.requiresExchange);
        depotAidPickupTask.setComment(aidPickupDTO.extraInformation);

        return depotAidPickupTask;
    }

    public static AidPickupDTO map(DepotAidPickupTask depotAidPickupTask) {
        AidPickupDTO aidPickupDTO = new AidPickupDTO();
        aidPickupDTO.id = new FHIRId(depotAidPickupTask.getId());
        aidPickupDTO.status = depotAidPickupTask.getStatus();
        aidPickupDTO.extraInformation = depotAidPickupTask.getComment();
        aidPickupDTO.requiresExchange = depotAidPickupTask.getRequiresReplacement();

        AidKindForRequisitionDTO aidKindForRequisitionDTO = new AidKindForRequisitionDTO();
        // When the ordered item resource is loaded as an entity, its aid kind id fills the DTO's
        // aid kind; otherwise that id stays null.
        DepotAidEntity entity = depotAidPickupTask.getOrderedItem().getResource(DepotAidEntity.class);
        if (entity != null) {
            aidKindForRequisitionDTO.id = new FHIRId(entity.getAidKind().getId());
        }
        // The entity id comes from the reference itself, so it is filled even when the resource is
        // not loaded.
        aidPickupDTO.aidEntityId = new FHIRId(depotAidPickupTask.getOrderedItem().getId());
        aidPickupDTO.aidKind = aidKindForRequisitionDTO;

        AidRequisitionActivityInfoDTO activityDTO = new AidRequisitionActivityInfoDTO();
        if (depotAidPickupTask.getBasedOn() != null) {
            activityDTO.id = new FHIRId(depotAidPickupTask.getBasedOn().getValue());
        }
        aidPickupDTO.activityInfo = activityDTO;
        // Uses the same failure rule as deliveries: only FAILED and FAILED_IN_CAR count.
        aidPickupDTO.taskFailed = Arrays.asList(AidRequisitionTaskStatus.FAILED, AidRequisitionTaskStatus.FAILED_IN_CAR).contains(depotAidPickupTask.getStatus());
        return aidPickupDTO;
    }
}
