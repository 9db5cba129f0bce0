/*
 * The form of an aid purchase order. AidPurchaseOrderDTOMapper fills it from an aid kind, a
 * delivery task or a depot purchase request, and mapForDepot writes it back onto a request.
 */
package com.privivio.cura.client.core.domain.aid.aidPurchase;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.util.Date;

public class AidPurchaseOrderDTO {
    public FHIRId id;
    public FHIRId requisitionId;
    public FHIRId deliveryTaskId;
    public FHIRId aidKindId;
    public AidPurchaseSupplierDTO aidSupplier;
    public String adjustmentDescription;
    public String productName;
    public String remark;
    public String isoNumber;
    public String isoGroup;
    public String hmiNumber;
    public String referenceNumber;
    public Date expectedDeliveryDate;
    public Integer purchaseQuantity;
}
