/*
 * Display model for an appointment task. The appointment start date is both the superclass date
 * and the value returned as the appointment time.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.service.fhir.model.tasks.TaskAppointment;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.Date;

public class TaskAppointmentModel extends AbstractSimpleTaskModel {

    private final Date appointmentTime;

    public TaskAppointmentModel(TaskAppointment appointmentTask, UserContext userContext) {
        // The start date is passed to super and then stored again for getAppointmentTime.
        super(appointmentTask, appointmentTask.getAppointmentStartDate(), userContext);
        this.appointmentTime = appointmentTask.getAppointmentStartDate();
    }

    public Date getAppointmentTime() {
        return appointmentTime;
    }
}
