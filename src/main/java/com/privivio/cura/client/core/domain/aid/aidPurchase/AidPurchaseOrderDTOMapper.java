/*
 * Moves purchase-order data between depot resources and AidPurchaseOrderDTO. Templates are built
 * either from an aid kind, with purchase numbers attached, or from a delivery task.
 * fillAidKindData seeds the product name and default quantity from the aid kind's most relevant
 * supplier, plus the ISO and HMI codes. map reads a stored purchase request back and, when the
 * request's supplier resolves, replaces the product name and quantity with that supplier's entry.
 * mapForDepot writes a DTO onto a purchase request as a REQUESTED order.
 */
package com.privivio.cura.client.core.domain.aid.aidPurchase;

import com.privivio.cura.client.core.domain.aid.util.AidSupplierUtil;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.DepotAidDeliveryTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.resources.wrapper.DepotAidPurchaseRequest;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition;
import com.privivio.cura.services.api.resources.wrapper.DepotAidSupplier;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidSupplierData;
import com.privivio.cura.services.api.valuesets.AidPurchaseOrderStatus;

import java.util.Date;
import java.util.List;

public class AidPurchaseOrderDTOMapper {

    /**
     * fillAidKindData is generic, so it returns the subtype and purchaseNumbers can be set on it.
     */
    public static AidPurchaseOrderWithNumbersDTO createTemplateFromAidKind(DepotAidKind depotAidKind, AidPurchaseNumbersDTO aidPurchaseNumbersDTO) {
        AidPurchaseOrderWithNumbersDTO dto = fillAidKindData(new AidPurchaseOrderWithNumbersDTO(), depotAidKind);
        dto.purchaseNumbers = aidPurchaseNumbersDTO;
        return dto;
    }

    public static AidPurchaseOrderDTO createTemplateFromDeliveryTask(DepotAidDeliveryTask depotAidDeliveryTask, DepotAidRequisition depotAidRequisition) {
        AidPurchaseOrderDTO dto = new AidPurchaseOrderDTO();
        // Aid kind fields are filled only when the ordered item is resolved; otherwise
        // productName, aidKindId and the codes stay null.
        if (depotAidDeliveryTask.getOrderedItem().getResource() != null) {
            fillAidKindData(dto, (DepotAidKind) depotAidDeliveryTask.getOrderedItem().getResource());
        }
        // A delivery that requires a purchase orders exactly 1, overriding the supplier's default
        // quantity set just above.
        if (depotAidDeliveryTask.getRequiresPurchase()) {
            dto.purchaseQuantity = 1;
        }
        dto.requisitionId = new FHIRId(depotAidRequisition.getId());
        dto.deliveryTaskId = new FHIRId(depotAidDeliveryTask.getId());
        dto.adjustmentDescription = depotAidDeliveryTask.getAdjustmentDescription();
        return dto;
    }

    /**
     * Writes onto the given request and returns it. Every call sets the received quantity to 0,
     * the status to REQUESTED and the date to now. aidKindId and aidSupplier must be set on the
     * DTO.
     */
    public static DepotAidPurchaseRequest mapForDepot(AidPurchaseOrderDTO aidPurchaseOrderDTO, DepotAidPurchaseRequest result) {
        result.setComment(aidPurchaseOrderDTO.remark);
        result.setExpectedDeliveryDate(aidPurchaseOrderDTO.expectedDeliveryDate);
        result.setPurchaseQuantity(aidPurchaseOrderDTO.purchaseQuantity);
        result.setReceivedQuantity(0);
        result.setOrderedItem(aidPurchaseOrderDTO.aidKindId.getReference());
        result.setSupplier(aidPurchaseOrderDTO.aidSupplier.id.getReference());
        result.setPurchaseOrderStatus(AidPurchaseOrderStatus.REQUESTED);
        result.setDate(new Date());
        // Templates from createTemplateFromAidKind have no delivery task id, so purchaseFor and
        // the adjustment description stay unset for them.
        if (aidPurchaseOrderDTO.deliveryTaskId != null) {
            result.setPurchaseFor(aidPurchaseOrderDTO.deliveryTaskId.getReference());
            result.setAdjustmentDescription(aidPurchaseOrderDTO.adjustmentDescription);
        }
        return result;
    }

    public static AidPurchaseOrderDTO map(DepotAidPurchaseRequest from, FHIRId requisitionId) {
        AidPurchaseOrderDTO dto = new AidPurchaseOrderDTO();
        if (from.getOrderedItem().getResource() != null) {
            DepotAidKind depotAidKind = (DepotAidKind) from.getOrderedItem().getResource();
            dto = fillAidKindData(dto, depotAidKind);
            // The supplier's own entry is applied only when both the ordered item and the supplier
            // resolve. It then replaces the product name and quantity taken from the most relevant
            // supplier.
            if (from.getSupplier().getResource() != null) {
                DepotAidSupplier resource = (DepotAidSupplier) from.getSupplier().getResource();
                dto = fillAidSupplierData(dto, depotAidKind.getAidSupplierDatas(), resource.getId().getIdPart());
            }
        }
        dto.adjustmentDescription = from.getAdjustmentDescription();
        // deliveryTaskId is always built from the purchase-for reference here, whereas mapForDepot
        // writes that reference only when a delivery task id exists.
        dto.deliveryTaskId = new FHIRId(from.getPurchaseFor().getId());
        dto.requisitionId = requisitionId;
        dto.id = new FHIRId(from.getId());
        dto.referenceNumber = from.getIdentifier().getValue();
        dto.expectedDeliveryDate = from.getExpectedDeliveryDate();
        // The request's own quantity overrides any default quantity set by the fill helpers above.
        dto.purchaseQuantity = from.getPurchaseQuantity();
        dto.remark = from.getComment();
        return dto;
    }

    /**
     * Changes and returns the same DTO. If several entries match the supplier id part, the last
     * one wins; if none matches, the DTO is left unchanged. aidSupplier is set only when the
     * entry's supplier resource resolves.
     */
    private static AidPurchaseOrderDTO fillAidSupplierData(AidPurchaseOrderDTO dto, List<DepotAidSupplierData> depotAidSupplierData, String supplierIdPart) {
        AidPurchaseOrderDTO result = dto;
        for (DepotAidSupplierData supplierData : depotAidSupplierData) {
            if (supplierData.getSupplier().getId().getIdPart().equals(supplierIdPart)) {
                result.productName = supplierData.getProductName();
                result.purchaseQuantity = supplierData.getDefaultPurchaseQuantity();
                if (supplierData.getSupplier().getResource() != null) {
                    // A missing contract flag counts as no contract.
                    boolean hasContract = supplierData.getHasSupplierContract() == null ? false : supplierData.getHasSupplierContract();
                    result.aidSupplier = AidPurchaseSupplierDTOMapper.map((DepotAidSupplier) supplierData.getSupplier().getResource(DepotAidSupplier.class), hasContract, supplierData.getDiscontinuedDate());
                }
            }
        }
        return result;
    }

    /**
     * The supplier entry is chosen by AidSupplierUtil from all supplier entries, not for a
     * particular supplier. The ISO number and group come from the code and display of the first
     * coding of the aid kind's type.
     */
    private static <T extends AidPurchaseOrderDTO> T fillAidKindData(T result, DepotAidKind depotAidKind) {
        DepotAidSupplierData mostRelevantSupplier = AidSupplierUtil.getMostRelevantSupplier(depotAidKind.getAidSupplierDatas());
        result.productName = mostRelevantSupplier.getProductName();
        result.aidKindId = new FHIRId(depotAidKind.getId());
        result.isoNumber = depotAidKind.getType().getCodingFirstRep().getCode();
        result.isoGroup = depotAidKind.getType().getCodingFirstRep().getDisplay();
        result.hmiNumber = depotAidKind.getIdentifier().getValue();
        result.purchaseQuantity = mostRelevantSupplier.getDefaultPurchaseQuantity();
        return result;
    }
}
