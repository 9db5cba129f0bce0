/*
 * Holds one request decision for the client: its date, type and comment, the case it belongs to
 * with a display text, and references to related activities, on top of the fields inherited from
 * DTO.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.valuesets.RequestDecisionTypeValueSet;

import java.util.Date;
import java.util.List;

public class DecisionDTO extends DTO {
    public List<ReferenceDTO> activityReferences;
    public Date decisionDate;
    public RequestDecisionTypeValueSet type;
    public String comment;
    public FHIRId caseId;
    public String caseDisplay;
}
