/*
 * Plain holder for the citizen fields shown on an aid requisition, filled either from a citizen
 * record or from a stored requisition.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.Municipalities;

import java.util.List;

public class AidRequisitionCitizenInfoDTO {
    public FHIRId id;

    public String givenName;

    public String familyName;

    public String phoneNumber;

    public String importantInformation;

    /**
     * Null unless payment municipality periods were mapped, and then limited to the periods
     * current on the mapping day.
     */
    public List<CodeDTO<Municipalities>> municipalities;

    public String homeSuitability;

    public String cprNumber;
}
