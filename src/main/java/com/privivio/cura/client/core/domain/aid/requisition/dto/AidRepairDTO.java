/*
 * Repair task DTO that adds reason, attachments, exchange and adjustment flags, replacement
 * details, status, worksheet data and the lifespan-expired flag to the shared requisition task
 * DTO.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

import java.util.List;

public class AidRepairDTO extends AidRequisitionTaskDTO implements AidWithLifespanExpiration {
    public String extraInformation;
    public String reason;

    public List<AttachmentReferenceDTO> attachments;

    public boolean requiresExchange;
    public boolean requiresAdjustment;
    public String replacementHmiAndSequenceNumber;
    public String replacementAidProductName;

    public AidRequisitionTaskStatus status;

    public String adjustmentDescription;
    public FHIRId worksheetId;
    public String worksheetServiceType;
    public boolean isLifespanExpired;

    /**
     * Lets code working through AidWithLifespanExpiration set the flag without knowing the
     * concrete task type.
     */
    @Override
    public void setIsLifespanExpired(boolean isLifespanExpired) {
        this.isLifespanExpired = isLifespanExpired;
    }
}
