/*
 * Carries one activity proposal for a case: its description, its primary flag, its timestamps and
 * its ordered list of activity changes. The id and citizenId come from the DTO base class.
 */
package com.privivio.cura.client.core.domain.requestactivityproposal;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTO;

import java.util.Date;
import java.util.List;

public class RequestActivityProposalDTO extends DTO {

    public FHIRId caseId;
    public Date created;
    public Date updated;
    public String description;
    public List<ActivityChangeDTO> activityChanges;
    /**
     * A Boolean, not a boolean, so it can be null. It is copied to and from the resource as is.
     */
    public Boolean isPrimary;

    @SuppressWarnings("unused")
    private RequestActivityProposalDTO() {
        // NOP
    }

    /**
     * Sets only the two ids. Every other field stays null until the mapper or the caller fills it.
     */
    public RequestActivityProposalDTO(FHIRId citizenId, FHIRId caseId) {
        this.citizenId = citizenId;
        this.caseId = caseId;
    }

}
