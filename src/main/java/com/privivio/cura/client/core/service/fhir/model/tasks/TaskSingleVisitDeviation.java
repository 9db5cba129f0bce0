/*
 * Task model for a deviation from a single visit, pairing the base simple task with the
 * appointment it concerns; the last update time comes from that appointment.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

import java.util.Date;

public class TaskSingleVisitDeviation extends BaseSimpleTask {

    private final CuraAppointment curaAppointment;

    public TaskSingleVisitDeviation(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen citizen, CuraAppointment curaAppointment) {
        super(task, assignedPractitioner, citizen);
        this.curaAppointment = curaAppointment;
    }

    public CuraAppointment getCuraAppointment() {
        return curaAppointment;
    }

    /**
     * Delegates to the stored appointment on each call, so the constructor has to be given a
     * non-null appointment for this to work.
     */
    public Date getLastUpdateTime() {
        return curaAppointment.getLastUpdateTime();
    }
}
