/*
 * Pairs a simple task with the appointment it concerns. The task, practitioner and citizen are
 * handed to the base class, and the appointment's id and start date are exposed through two
 * getters.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

import java.util.Date;

public class TaskAppointment extends BaseSimpleTask {
    private final CuraAppointment curaAppointment;

    public TaskAppointment(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen citizen, CuraAppointment curaAppointment) {
        super(task, assignedPractitioner, citizen);
        this.curaAppointment = curaAppointment;
    }

    /**
     * Both getters read straight from the stored appointment on every call, so the appointment
     * passed to the constructor must be non-null.
     */
    public IdDt getAppointmentId() {
        return this.curaAppointment.getId();
    }

    public Date getAppointmentStartDate() {
        return this.curaAppointment.getStart();
    }
}
