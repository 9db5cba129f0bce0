/*
 * Simple task that carries the FHIR id of an aid requisition alongside the task, practitioner and
 * citizen kept by the parent class. A handler can use this id to look up the requisition the task
 * is about, since the id is stored unchanged and returned as given.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class AidRequisitionWithoutDeliveryDateTask extends BaseSimpleTask {

    private final IdDt requisitionFhirIdDt;

    public AidRequisitionWithoutDeliveryDateTask(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen curaCitizen, IdDt requisitionFhirIdDt) {
        super(task, assignedPractitioner, curaCitizen);
        this.requisitionFhirIdDt = requisitionFhirIdDt;
    }
    
    public IdDt getRequisitionFhirIdDt() {
        return requisitionFhirIdDt;
    }
}
