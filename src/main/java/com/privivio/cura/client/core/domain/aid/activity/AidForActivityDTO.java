/*
 * A plain data holder for one aid shown against an activity: entity and last requisition ids, HMI
 * name and product number, ISO group, ordered and assigned entity texts, delivery and return
 * dates, and status.
 */
package com.privivio.cura.client.core.domain.aid.activity;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.valuesets.AidActivityStatus;

import java.util.Date;

public class AidForActivityDTO {

    public FHIRId entityId;
    public FHIRId lastRequisitionId;
    public String hmiName;
    public Integer hmiProductNumber;
    public String isoGroup;
    public String isoGroupDescription;
    public String hmiNumber;
    public String orderedEntityId;
    public String orderedEntityAdjustmentDescription;
    public String orderedEntityDisplay;
    public String assignedEntityDisplay;
    public Date deliveryDate;
    public Date returnDate;
    public AidActivityStatus status;

}
