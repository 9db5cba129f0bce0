/*
 * Pickup task DTO that adds exchange, comment and replacement fields, a status and the
 * lifespan-expired flag to the shared requisition task DTO.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

public class AidPickupDTO extends AidRequisitionTaskDTO implements AidWithLifespanExpiration {

    public String extraInformation;
    public boolean requiresExchange;

    public String replacementHmiAndSequenceNumber;
    public String replacementAidProductName;

    public AidRequisitionTaskStatus status;
    public boolean isLifespanExpired;

    @Override
    public void setIsLifespanExpired(boolean isLifespanExpired) {
        this.isLifespanExpired = isLifespanExpired;
    }
}
