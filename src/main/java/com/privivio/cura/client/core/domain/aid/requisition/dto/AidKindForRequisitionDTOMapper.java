/*
 * Builds AidKindForRequisitionDTO objects from search results, depot aid kinds and depot aid
 * entities. The overload that takes a DepotAidKind and a supplier id fills the base fields. The
 * entity and stock overloads call it first and then add either an ordered entity display or the
 * stock state. The DepotAidEntity overload routes to the stock overload. All methods are static.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.aid.AidEntityHelper;
import com.privivio.cura.client.core.domain.aid.AidStockInfoCalculator;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidDetailItemDTO;
import com.privivio.cura.client.core.domain.aid.util.AidSupplierUtil;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.services.api.aiddepot.AidKindStockInfoDTO;
import com.privivio.cura.services.api.integration.depot.DepotAidEntityIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;

public class AidKindForRequisitionDTOMapper {

    /**
     * A null detail item yields an empty DTO, not null. When the item is present, activity must be
     * non-null, because it is read without a check.
     */
    public static AidKindForRequisitionDTO map(AidDetailItemDTO aidDetailItemDTO, Activity activity) {
        AidKindForRequisitionDTO aidKindForRequisitionDTO = new AidKindForRequisitionDTO();
        if (aidDetailItemDTO == null) {
            return aidKindForRequisitionDTO;
        }
        aidKindForRequisitionDTO.id = aidDetailItemDTO.id;
        aidKindForRequisitionDTO.hmiNumber = aidDetailItemDTO.hmiNumber;
        aidKindForRequisitionDTO.isoNumber = aidDetailItemDTO.isoNumber;
        aidKindForRequisitionDTO.productName = aidDetailItemDTO.productName;
        aidKindForRequisitionDTO.isInStock = aidDetailItemDTO.isInStock;
        aidKindForRequisitionDTO.atDepotStatuses = aidDetailItemDTO.atDepotStatuses;
        aidKindForRequisitionDTO.isHeavy = aidDetailItemDTO.isHeavy;
        aidKindForRequisitionDTO.minimumStock = aidDetailItemDTO.minimumStock;
        aidKindForRequisitionDTO.trackIndividualEntity = aidDetailItemDTO.trackIndividualEntity;
        // The ordered entity fields are copied only when the activity has an aid; otherwise they
        // stay null.
        if (activity.getActivityAid() != null){
            aidKindForRequisitionDTO.orderedEntityId = activity.getActivityAid().getOrderedEntity().getIdString();
            aidKindForRequisitionDTO.orderedEntityDisplay = activity.getActivityAid().getOrderedEntity().getDisplayString();
            aidKindForRequisitionDTO.orderedEntityAdjustmentDescription = activity.getActivityAid().getOrderedEntity().getOrderedEntityAdjustmentDescription();
        }
        return aidKindForRequisitionDTO;
    }

    public static AidKindForRequisitionDTO map(DepotAidKind depotAidKind, String supplierId) {
        AidKindForRequisitionDTO aidKindForRequisition = new AidKindForRequisitionDTO();

        aidKindForRequisition.id = new FHIRId(depotAidKind.getId());
        aidKindForRequisition.isHeavy = depotAidKind.getAidConfiguration().getIsHeavy();
        aidKindForRequisition.trackIndividualEntity = depotAidKind.getAidConfiguration().getTrackIndividualEntity();

        // The HMI number comes from the kind's identifier, and the ISO number comes from the first
        // coding of its type.
        aidKindForRequisition.hmiNumber = depotAidKind.getIdentifier().getValue();
        aidKindForRequisition.isoNumber = depotAidKind.getType().getCodingFirstRep().getCode();
        Integer minstock = depotAidKind.getAidConfiguration().getMinimumStock();
        // A null minimum stock leaves the primitive field at 0.
        if (minstock != null) {
            aidKindForRequisition.minimumStock = minstock;
        }

        // The supplier id is wrapped as an FHIRId and passed along to choose which supplier's
        // product name is shown.
        aidKindForRequisition.productName = AidSupplierUtil.getProductNameFromMostRelevantSupplier(depotAidKind.getAidSupplierDatas(), new FHIRId(supplierId));
        return aidKindForRequisition;
    }

    public static AidKindForRequisitionDTO map(DepotAidKind depotAidKind, String supplierId, DepotAidEntity depotAidEntity) {
        AidKindForRequisitionDTO aidKindForRequisition = map(depotAidKind, supplierId);

        // orderedEntityDisplay is set only when the entity has at least one identifier. It then
        // holds the value of the identifier whose system is HMI_NO_SEQUENCE_NO.
        if (depotAidEntity != null && depotAidEntity.getIdentifiers() != null && !depotAidEntity.getIdentifiers().isEmpty()){
            aidKindForRequisition.orderedEntityDisplay = AidEntityHelper.getIdentifierBySystemValue(depotAidEntity.getIdentifiers(), DepotAidEntityIdentifierTypeEnum.HMI_NO_SEQUENCE_NO);
        }

        return aidKindForRequisition;
    }


    public static AidKindForRequisitionDTO map(DepotAidKind depotAidKind, String supplierId, AidKindStockInfoDTO aidKindStockInfoDTO,
                                               boolean calculateForExistingRequisition){
        AidKindForRequisitionDTO aidKindForRequisition = map(depotAidKind, supplierId);
        aidKindForRequisition.isInStock = AidStockInfoCalculator.isInStock(aidKindStockInfoDTO, calculateForExistingRequisition);
        // With no stock info, the depot statuses become null. isInStock is still computed, with
        // null passed to the calculator.
        aidKindForRequisition.atDepotStatuses = aidKindStockInfoDTO != null ? aidKindStockInfoDTO.atDepotStatuses : null;
        return aidKindForRequisition;
    }

    /**
     * Returns null when the entity has no aid kind reference, an id-only DTO when the referenced
     * aid kind resource is not loaded, and a fully mapped DTO otherwise.
     */
    public static AidKindForRequisitionDTO map(DepotAidEntity depotAidEntity) {
        AidKindForRequisitionDTO aidKindForRequisitionDTO = new AidKindForRequisitionDTO();
        if (depotAidEntity.getAidKind() != null) {
            aidKindForRequisitionDTO.id = new FHIRId(depotAidEntity.getAidKind().getId());
            if (depotAidEntity.getAidKind().getResource() != null){
                // Replaces the id-only DTO, passing no stock info and a false existing-requisition
                // flag. The entity's supplier is read without a null check.
                aidKindForRequisitionDTO = map((DepotAidKind) depotAidEntity.getAidKind().getResource(), depotAidEntity.getSupplier().getId().getIdPart(), null, false);
                return aidKindForRequisitionDTO;
            }
            return aidKindForRequisitionDTO;
        }
        return null;
    }
}
