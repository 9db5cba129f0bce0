/*
 * Copies the processed-resource count and the whole-job-complete flag from a bulk operation
 * outcome into a plain DTO.
 */
package com.privivio.cura.client.core.domain.common;

import com.privivio.cura.services.api.resources.wrapper.CuraBulkOperationOutcome;

public class BulkOperationOutcomeDTO {
    public int numberOfProcessedResources;
    public boolean totalJobComplete;

    /**
     * The outcome must be non-null, because both getters are called on it directly.
     */
    public static BulkOperationOutcomeDTO mapDTO(CuraBulkOperationOutcome operationOutcome) {

        BulkOperationOutcomeDTO dto = new BulkOperationOutcomeDTO();
        dto.totalJobComplete = operationOutcome.getTotalJobComplete();
        dto.numberOfProcessedResources = operationOutcome.getNumberOfProcessedResources();
        return dto;
    }

}
