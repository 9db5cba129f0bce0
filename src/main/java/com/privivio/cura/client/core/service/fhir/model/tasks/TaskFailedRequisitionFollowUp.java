/*
 * Attaches a failed requisition DTO to a simple task. The DTO is stored as given in the
 * constructor and returned unchanged by its getter, while task, practitioner and citizen go to the
 * base class.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.client.core.domain.aid.failedrequisition.FailedRequisitionDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class TaskFailedRequisitionFollowUp extends BaseSimpleTask {
    private final FailedRequisitionDTO failedRequisitionDTO;

    public TaskFailedRequisitionFollowUp(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen citizen, FailedRequisitionDTO failedRequisitionDTO) {
        super(task, assignedPractitioner, citizen);
        this.failedRequisitionDTO = failedRequisitionDTO;
    }


    public FailedRequisitionDTO getFailedRequisitionDTO() {
        return this.failedRequisitionDTO;
    }

}
