package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.aid.activity.AidForActivityDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.Municipalities;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

/**
 * A delivery task within a requisition, with purchase and reservation flags.
 */
public class AidDeliveryDTO extends AidRequisitionTaskDTO {

    public boolean taggingOnly;
    public AidForActivityDTO aidForActivityDTO;
    public FHIRId worksheetId;
    public FHIRId orderedAidEntityId;
    public String worksheetServiceType;
    public CodeDTO<Municipalities> municipality;
    public boolean ownedByAnotherMunicipality;
    public AidRequisitionTaskStatus status;
    public boolean requiresAdjustment;
    public String adjustmentDescription;
    public boolean requiresPurchase;

    /**
     * Is this delivery only a reservation, e.g. a delivery task for an existing aid
     */
    public boolean isReservation() {
        // A reservation points at an existing ordered aid and needs no purchase; an empty id
        // counts as absent.
        return orderedAidEntityId != null && !orderedAidEntityId.isEmpty() && !requiresPurchase;
    }

    /**
     * Is this delivery combined with a new purchase.
     */
    public boolean isWithNewPurchase() {
        // Needs a purchase and has no ordered aid yet; if both are set, this and isReservation are
        // both false.
        return requiresPurchase && (orderedAidEntityId == null || orderedAidEntityId.isEmpty());
    }

    /**
     * Returns the hmi number of the aid kind + the entity sequence number
     */
    public String getHmiAndSequenceNumber() {
        // Example: hmi number 12345 and sequence number 7 give "12345-7".
        return aidKind.hmiNumber + "-" + entitySequenceNumber;
    }
}
