/*
 * Carries a request decision as flat public fields for the client; RequestDecisionMapper fills
 * them from a CuraRequestDecision.
 */
package com.privivio.cura.client.core.domain.request;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.requestorder.GrantedActivityDTO;
import com.privivio.cura.client.core.dto.DTO;

import java.util.Date;
import java.util.List;

public class RequestDecisionDTO extends DTO {

    public String status;
    public List<GrantedActivityDTO> activities;
    public String comment;
    /**
     * Holds the enum constant name of the decision type, while status holds the status code.
     */
    public String type;
    public FHIRId caseId;
    public Date decisionDate;
    public Boolean unfinished;
    public ClientTimestampsDTO clientTimestampsDTO;
}
