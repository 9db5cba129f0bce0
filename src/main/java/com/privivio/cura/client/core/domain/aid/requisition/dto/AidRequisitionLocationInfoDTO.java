/*
 * Plain holder for a requisition location's id and name.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;

public class AidRequisitionLocationInfoDTO {

    public FHIRId id;

    public String name;

}
