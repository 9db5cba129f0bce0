/*
 * Converts between the client's aid repair DTO and the depot repair task in both directions.
 * mapCuraDeoptAidRepair builds a new task for creation. mapCuraDepotAidRepair overwrites only the
 * editable fields of a task that already exists. map turns a stored task back into a DTO, deriving
 * the aid kind, activity link, failure flag and worksheet id. Attachments pass through
 * AttachmentReferenceMapper in both directions.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRepairTask;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

import java.util.Arrays;

public class AidRepairDTOMapper {

    /**
     * Builds a new task. Its status always starts as CREATED and returnOriginalAid as false.
     * basedOn and orderedItem are set only when the DTO carries them, so a DTO without activity
     * info or aid entity yields a task with those links unset.
     */
    public static DepotAidRepairTask mapCuraDeoptAidRepair(AidRepairDTO aidRepairDTO) {
        DepotAidRepairTask depotAidRepairTask = new DepotAidRepairTask();

        depotAidRepairTask.setRequiresReplacement(aidRepairDTO.requiresExchange);
        depotAidRepairTask.setRequiresAdjustment(aidRepairDTO.requiresAdjustment);
        depotAidRepairTask.setAdjustmentDescription(aidRepairDTO.adjustmentDescription);
        depotAidRepairTask.setComment(aidRepairDTO.extraInformation);
        depotAidRepairTask.setStatus(AidRequisitionTaskStatus.CREATED);
        depotAidRepairTask.setAttachments(AttachmentReferenceMapper.mapAllToCuraAttachment(aidRepairDTO.attachments));
        depotAidRepairTask.setReturnOriginalAid(false);

        if (aidRepairDTO.activityInfo != null && aidRepairDTO.activityInfo.id != null) {
            // Stores only the id part of the activity's FHIRId as the identifier value. map()
            // later rebuilds an FHIRId from that value.
            depotAidRepairTask.setBasedOn(new Identifier("urn:ietf:rfc:3986", aidRepairDTO.activityInfo.id.getIdPart()));
        }

        if (aidRepairDTO.aidEntityId != null) {
            depotAidRepairTask.setOrderedItem(aidRepairDTO.aidEntityId.getReference());
        }
        depotAidRepairTask.setReason(aidRepairDTO.reason);
        return depotAidRepairTask;
    }

    /**
     * Updates the given task in place and returns the same instance. Status, basedOn, orderedItem
     * and returnOriginalAid are left as they were, so an edit cannot move the task to another aid
     * or activity.
     */
    public static DepotAidRepairTask mapCuraDepotAidRepair(AidRepairDTO aidRepairDTO, DepotAidRepairTask depotAidRepairTask) {

        depotAidRepairTask.setRequiresReplacement(aidRepairDTO.requiresExchange);
        depotAidRepairTask.setRequiresAdjustment(aidRepairDTO.requiresAdjustment);
        depotAidRepairTask.setAdjustmentDescription(aidRepairDTO.adjustmentDescription);
        depotAidRepairTask.setComment(aidRepairDTO.extraInformation);
        depotAidRepairTask.setReason(aidRepairDTO.reason);
        depotAidRepairTask.setAttachments(AttachmentReferenceMapper.mapAllToCuraAttachment(aidRepairDTO.attachments));

        return depotAidRepairTask;
    }

    public static AidRepairDTO map(DepotAidRepairTask depotAidRepairTask) {

        AidRepairDTO aidRepairDTO = new AidRepairDTO();

        aidRepairDTO.id = new FHIRId(depotAidRepairTask.getId());
        aidRepairDTO.status = depotAidRepairTask.getStatus();
        aidRepairDTO.adjustmentDescription = depotAidRepairTask.getAdjustmentDescription();
        aidRepairDTO.attachments = AttachmentReferenceMapper.mapAllCuraAttachments(depotAidRepairTask.getAttachments());
        aidRepairDTO.extraInformation = depotAidRepairTask.getComment();
        aidRepairDTO.reason = depotAidRepairTask.getReason();
        aidRepairDTO.requiresAdjustment = depotAidRepairTask.getRequiresAdjustment();
        AidKindForRequisitionDTO aidKindDTO = new AidKindForRequisitionDTO();
        // The ordered item is dereferenced without a check, so the task must have one. When it
        // does not resolve to a DepotAidEntity, aidKind is still set but its id stays null.
        DepotAidEntity orderedItemAidEntity = depotAidRepairTask.getOrderedItem().getResource(DepotAidEntity.class);
        if (orderedItemAidEntity != null) {
            aidKindDTO.id = new FHIRId(orderedItemAidEntity.getAidKind().getId());
        }
        aidRepairDTO.aidEntityId = new FHIRId(depotAidRepairTask.getOrderedItem().getId());
        aidRepairDTO.requiresExchange = depotAidRepairTask.getRequiresReplacement();
        aidRepairDTO.aidKind = aidKindDTO;

        // activityInfo is always assigned. Without basedOn its id is null, which
        // mapCuraDeoptAidRepair checks before linking.
        AidRequisitionActivityInfoDTO aidRequisitionActivityInfoDTO = new AidRequisitionActivityInfoDTO();

        if (depotAidRepairTask.getBasedOn() != null) {
            aidRequisitionActivityInfoDTO.id = new FHIRId(depotAidRepairTask.getBasedOn().getValue());
        }
        aidRepairDTO.activityInfo = aidRequisitionActivityInfoDTO;
        // True only for FAILED or FAILED_IN_CAR. Any other status, including null, gives false.
        aidRepairDTO.taskFailed = Arrays.asList(AidRequisitionTaskStatus.FAILED, AidRequisitionTaskStatus.FAILED_IN_CAR).contains(depotAidRepairTask.getStatus());

        // Short-circuit order matters: getWorksheet() is only read for REPAIR tasks, and for those
        // it must be non-null. An empty worksheet leaves worksheetId null.
        if (depotAidRepairTask.getStatus() == AidRequisitionTaskStatus.REPAIR && !depotAidRepairTask.getWorksheet().isEmpty()) {
            aidRepairDTO.worksheetId = new FHIRId(depotAidRepairTask.getWorksheet().getId());
        }

        return aidRepairDTO;
    }
}
