/*
 * Observation follow-up task that adds nothing to its parent. Its id, date and text all come from
 * the dynamic observation passed in, and only its distinct type lets callers tell it apart from
 * other follow-up tasks.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class TaskAdministrationNoteFollowUp extends AbstractObservationFollowupTask {

    public TaskAdministrationNoteFollowUp(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen curaCitizen, DynamicObservation dynamicObservation) {
        super(task, assignedPractitioner, curaCitizen, dynamicObservation);
    }

}
