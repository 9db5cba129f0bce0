package com.privivio.cura.client.core.domain.aid.location.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.io.Serializable;
import java.util.Date;

/**
 * Representation of an aid requisition associated with an aid location.
 */
public class AidLatestRequisitionDTO implements Serializable {

    /**
     * Fhir Id of the aid requisition
     */
    public FHIRId id;
    /**
     * Status of the requisition
     */
    public TaskStatus status;
    /**
     * Creation date of the requisition
     */
    public Date creationDate;
    /**
     * Amount of delivery tasks
     */
    public int deliveryAmount;
    /**
     * Amount of pickup tasks
     */
    public int pickupAmount;
    /**
     * Amount of repair tasks
     */
    public int repairAmount;
    /**
     * Has there been an ad hoc task
     */
    public boolean hasAdHoc;
}
