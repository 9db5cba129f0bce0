package com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview;

import com.privivio.cura.client.core.domain.common.FHIRId;

/**
 * The request of changing the status of the case
 */
public class EditCaseCustomStatusDTO {
    /**
     * The case Id
     */
    public FHIRId caseId;
    /**
     * The new status code of the case
     */
    public String newCaseStatusCode;
    /**
     * The related request Id
     */
    public FHIRId requestId;
}
