/*
 * A follow-up task tied to a dynamic observation whose context points to a request task. The
 * observation itself is handed to the observation follow-up base class.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestTask;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class TaskCaseWorkFollowUp extends AbstractObservationFollowupTask {


    public TaskCaseWorkFollowUp(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen citizen, DynamicObservation dynamicObservation) {
        super(task, assignedPractitioner, citizen, dynamicObservation);
    }

    /**
     * Walks from the observation to its context and then to that context's reference, so a null
     * anywhere along that chain throws NullPointerException.
     */
    public Reference<CuraRequestTask> getReference() {
        return getDynamicObservation().getContext().getReference();
    }

}
