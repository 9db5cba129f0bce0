/*
 * A follow-up task for a dynamic observation that adds nothing to the observation follow-up base,
 * which receives the task, practitioner, citizen and observation unchanged.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class TaskDynamicObservationFollowUp extends AbstractObservationFollowupTask {

    public TaskDynamicObservationFollowUp(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen citizen, DynamicObservation dynamicObservation) {
        super(task, assignedPractitioner, citizen, dynamicObservation);
    }

}
