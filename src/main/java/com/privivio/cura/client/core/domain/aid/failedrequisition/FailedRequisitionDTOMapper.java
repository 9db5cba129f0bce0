/*
 * Turns a task wrapper into a failed-requisition DTO, taking the id from the task's depot subject
 * and the failure text from its description.
 */
package com.privivio.cura.client.core.domain.aid.failedrequisition;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class FailedRequisitionDTOMapper {

    public static FailedRequisitionDTO map(CuraSimpleTask curaSimpleTask) {
        FailedRequisitionDTO failedRequisitionDTO = new FailedRequisitionDTO();
        // The id is built from the task's depot subject, not from the task's own id.
        failedRequisitionDTO.failedRequisitionFhirId = new FHIRId(new IdDt(curaSimpleTask.getDepotSubject()));
        failedRequisitionDTO.failureText = curaSimpleTask.getDescription();

        return failedRequisitionDTO;
    }
}
