/*
 * Converts between the client-side delivery DTO and the depot delivery task resource, in both
 * directions. The two mapCuraDepotAidDelivery overloads go from DTO to task: one builds a fresh
 * task in CREATED status, and the other overwrites the editable fields of an existing task while
 * leaving its status, activity link and ordered item alone. The map overloads go from task to DTO,
 * resolving the referenced aid entity and aid kind, stock info and activity closure state. The
 * five-argument map runs the four-argument one first and then attaches an activity status. All
 * methods are static and keep no state.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.aid.AidEntitySequenceNumberHelper;
import com.privivio.cura.client.core.domain.aid.activity.AidForActivityDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.aiddepot.AidKindStockInfoDTO;
import com.privivio.cura.services.api.resources.wrapper.DepotAidDeliveryTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.valuesets.AidActivityStatus;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

import java.util.Arrays;
import java.util.Map;

public class AidDeliveryDTOMapper {

    /**
     * Builds a new task from a DTO. Each optional link is set only when its source object and id
     * are non-null, so a missing field leaves that task reference unset instead of failing.
     */
    public static DepotAidDeliveryTask mapCuraDepotAidDelivery(AidDeliveryDTO aidDeliveryDTO) {

        DepotAidDeliveryTask depotAidDeliveryTask = new DepotAidDeliveryTask();

        depotAidDeliveryTask.setRequiresPurchase(aidDeliveryDTO.requiresPurchase);
        depotAidDeliveryTask.setRequiresAdjustment(aidDeliveryDTO.requiresAdjustment);
        depotAidDeliveryTask.setAdjustmentDescription(aidDeliveryDTO.adjustmentDescription);
        // New tasks always start in CREATED, whatever status the DTO carries.
        depotAidDeliveryTask.setStatus(AidRequisitionTaskStatus.CREATED);
        if (aidDeliveryDTO.aidKind != null && aidDeliveryDTO.aidKind.orderedEntityId != null) {
            // The ordered entity id on the aid kind is a bare id string, so it is wrapped as a
            // Device id before a reference is taken from it.
            FHIRId fhirId = new FHIRId(new IdDt("Device", aidDeliveryDTO.aidKind.orderedEntityId));
            depotAidDeliveryTask.setOrderedEntity(fhirId.getReference());
        }
        if (aidDeliveryDTO.municipality != null) {
            depotAidDeliveryTask.setOwnership(aidDeliveryDTO.municipality.getCoding());
        }
        if (aidDeliveryDTO.activityInfo != null && aidDeliveryDTO.activityInfo.id != null) {
            // The activity link is stored as an identifier under the URI system and holds only the
            // id part of the activity id.
            depotAidDeliveryTask.setBasedOn(new Identifier("urn:ietf:rfc:3986", aidDeliveryDTO.activityInfo.id.getIdPart()));
        }
        depotAidDeliveryTask.setTaggingOnly(aidDeliveryDTO.taggingOnly);
        // Return-to-owner is set only when a municipality is given; with a null municipality it is
        // false even if ownedByAnotherMunicipality is true.
        depotAidDeliveryTask.setShouldReturnToOwnerAfterUse(aidDeliveryDTO.municipality != null && aidDeliveryDTO.ownedByAnotherMunicipality);

        if (aidDeliveryDTO.aidKind != null && aidDeliveryDTO.aidKind.id != null) {
            depotAidDeliveryTask.setOrderedItem(aidDeliveryDTO.aidKind.id.getReference());
        }

        // This runs after the aid kind branch, so when both orderedAidEntityId and
        // aidKind.orderedEntityId are set, the ordered entity from orderedAidEntityId wins.
        if (aidDeliveryDTO.orderedAidEntityId != null) {
            depotAidDeliveryTask.setOrderedEntity(aidDeliveryDTO.orderedAidEntityId.getReference());
        }

        return depotAidDeliveryTask;
    }

    /**
     * Updates an existing task in place and returns the same instance. Status, activity link and
     * ordered item are not touched here.
     */
    public static DepotAidDeliveryTask mapCuraDepotAidDelivery(AidDeliveryDTO aidDeliveryDTO, DepotAidDeliveryTask deliveryTask) {
        deliveryTask.setRequiresPurchase(aidDeliveryDTO.requiresPurchase);
        deliveryTask.setRequiresAdjustment(aidDeliveryDTO.requiresAdjustment);
        deliveryTask.setAdjustmentDescription(aidDeliveryDTO.adjustmentDescription);

        if (aidDeliveryDTO.municipality != null) {
            deliveryTask.setOwnership(aidDeliveryDTO.municipality.getCoding());
        }

        deliveryTask.setTaggingOnly(aidDeliveryDTO.taggingOnly);
        deliveryTask.setShouldReturnToOwnerAfterUse(aidDeliveryDTO.municipality != null && aidDeliveryDTO.ownedByAnotherMunicipality);
        // Unlike the creation overload, a null orderedAidEntityId here clears the ordered entity
        // on the task.
        deliveryTask.setOrderedEntity(aidDeliveryDTO.orderedAidEntityId != null ? aidDeliveryDTO.orderedAidEntityId.getReference() : null);
        return deliveryTask;
    }

    /**
     * Both maps are keyed by the task's basedOn value. For example, a task based on "123", with
     * aidActivityStatusById holding "123", gets an AidForActivityDTO carrying that status;
     * otherwise aidForActivityDTO is left as the inner map produced it.
     */
    public static AidDeliveryDTO map(DepotAidDeliveryTask depotAidDeliveryTask, AidKindStockInfoDTO aidKindStockInfoDTO,
                                     boolean calculateForExistingRequisition, Map<String, Boolean> activityStatusMap, Map<String, AidActivityStatus> aidActivityStatusById) {
        AidDeliveryDTO aidDeliveryDTO = map(depotAidDeliveryTask, aidKindStockInfoDTO, calculateForExistingRequisition, activityStatusMap);
        if (depotAidDeliveryTask.getBasedOn() != null
                && aidActivityStatusById.containsKey(depotAidDeliveryTask.getBasedOn().getValue())) {
            AidForActivityDTO aidForActivityDTO = new AidForActivityDTO();
            aidForActivityDTO.status = aidActivityStatusById.get(depotAidDeliveryTask.getBasedOn().getValue());
            aidDeliveryDTO.aidForActivityDTO = aidForActivityDTO;
        }
        return aidDeliveryDTO;
    }

    /**
     * The ordered item, device entity and ordered entity references are read without null checks,
     * so callers must pass a task on which these reference objects exist, even if empty.
     */
    public static AidDeliveryDTO map(
            DepotAidDeliveryTask depotAidDeliveryTask,
            AidKindStockInfoDTO aidKindStockInfoDTO,
            boolean calculateForExistingRequisition,
            Map<String, Boolean> activityStatusMap
    ) {
        AidDeliveryDTO aidDeliveryDTO = new AidDeliveryDTO();
        aidDeliveryDTO.id = new FHIRId(depotAidDeliveryTask.getId());
        aidDeliveryDTO.status = depotAidDeliveryTask.getStatus();
        aidDeliveryDTO.adjustmentDescription = depotAidDeliveryTask.getAdjustmentDescription();
        aidDeliveryDTO.requiresAdjustment = depotAidDeliveryTask.getRequiresAdjustment();
        aidDeliveryDTO.requiresPurchase = depotAidDeliveryTask.getRequiresPurchase();
        aidDeliveryDTO.taggingOnly = depotAidDeliveryTask.getTaggingOnly();
        // The activity info object is attached in every case, even when the task has no basedOn;
        // in that case its id stays unset.
        AidRequisitionActivityInfoDTO aidRequisitionActivityInfoDTO = new AidRequisitionActivityInfoDTO();
        if (depotAidDeliveryTask.getBasedOn() != null) {
            aidRequisitionActivityInfoDTO.id = new FHIRId(depotAidDeliveryTask.getBasedOn().getValue());
            // isActivityClosed is set only when the map has an entry for this activity; otherwise
            // it keeps its default.
            if (activityStatusMap.containsKey(depotAidDeliveryTask.getBasedOn().getValue())) {
                aidRequisitionActivityInfoDTO.isActivityClosed = activityStatusMap.get(depotAidDeliveryTask.getBasedOn().getValue());
            }
        }

        aidDeliveryDTO.activityInfo = aidRequisitionActivityInfoDTO;
        AidKindForRequisitionDTO aidKindForRequisitionDTO = new AidKindForRequisitionDTO();
        // This id-only aid kind is a fallback, and it is replaced below when the ordered item
        // resource is loaded.
        aidKindForRequisitionDTO.id = new FHIRId(depotAidDeliveryTask.getOrderedItem().getId());
        aidDeliveryDTO.aidEntityId = new FHIRId(depotAidDeliveryTask.getDeviceEntity().getId());
        aidDeliveryDTO.orderedAidEntityId = new FHIRId(depotAidDeliveryTask.getOrderedEntity().getId());
        aidDeliveryDTO.aidKind = aidKindForRequisitionDTO;

        String supplierId = null;
        DepotAidEntity aidEntity;
        // Prefers the delivered device entity and falls back to the ordered entity when no device
        // entity reference is present. Either one may yield no loaded resource, which the null
        // check below handles.
        if (!depotAidDeliveryTask.getDeviceEntity().isEmpty()) {
            aidEntity = depotAidDeliveryTask.getDeviceEntity().getResource(DepotAidEntity.class);
        } else {
            aidEntity = depotAidDeliveryTask.getOrderedEntity().getResource(DepotAidEntity.class);
        }
        if(aidEntity != null){
            aidDeliveryDTO.entitySequenceNumber = AidEntitySequenceNumberHelper.getSequenceNumber(aidEntity);
            // The chosen entity's supplier id is passed to the aid kind mapping so the product
            // name can come from that supplier. It stays null when no entity resource is loaded.
            supplierId = aidEntity.getSupplier().getId().getIdPart();
        }
        if (depotAidDeliveryTask.getOrderedItem().getResource() != null) {
            // Stock info and the existing-requisition flag are used only here, to fill the stock
            // fields of the aid kind.
            aidDeliveryDTO.aidKind = AidKindForRequisitionDTOMapper.map((DepotAidKind) depotAidDeliveryTask.getOrderedItem().getResource(), supplierId, aidKindStockInfoDTO, calculateForExistingRequisition);
        }

        aidDeliveryDTO.municipality = CodeDTO.mapDTO(depotAidDeliveryTask.getOwnership());
        aidDeliveryDTO.ownedByAnotherMunicipality = depotAidDeliveryTask.getShouldReturnToOwnerAfterUse();
        // taskFailed is true for FAILED and FAILED_IN_CAR, and false for any other status,
        // including null.
        aidDeliveryDTO.taskFailed = Arrays.asList(AidRequisitionTaskStatus.FAILED, AidRequisitionTaskStatus.FAILED_IN_CAR).contains(depotAidDeliveryTask.getStatus());

        // worksheetId is filled only while an adjustment is in progress and the task has a
        // worksheet reference. In every other status it stays null.
        if (depotAidDeliveryTask.getStatus() == AidRequisitionTaskStatus.ADJUSTMENT_IN_PROGRESS){
            if (!depotAidDeliveryTask.getWorksheet().isEmpty()){
                aidDeliveryDTO.worksheetId = new FHIRId(depotAidDeliveryTask.getWorksheet().getId());
            }
        }

        return aidDeliveryDTO;
    }
}
