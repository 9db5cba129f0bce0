/*
 * Carries the aid kind details shown on a requisition task: identity, classification numbers,
 * product name, stock state and the ordered entity.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;
import java.util.List;

public class AidKindForRequisitionDTO implements Serializable {
    public FHIRId id;
    public Boolean isHeavy;
    public Boolean trackIndividualEntity;

    public String hmiNumber;
    public String isoNumber;
    public String productName;
    public boolean isInStock;
    public List<String> atDepotStatuses;

    /**
     * Stays 0 when the source has no minimum stock.
     */
    public int minimumStock;
    public String orderedEntityId;
    public String orderedEntityDisplay;
    public String orderedEntityAdjustmentDescription;
}
