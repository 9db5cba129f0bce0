/*
 * A distinct task type with no state or behaviour of its own: the constructor only forwards task,
 * assigned practitioner and citizen to the base, so only the class sets it apart.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class TaskBookingRequest extends BaseSimpleTask {

    public TaskBookingRequest(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen citizen) {
        super(task, assignedPractitioner, citizen);
    }
}
