/*
 * Display model for a single-visit deviation task. Besides the base fields, it keeps the display
 * text of the appointment's single-visit type and the appointment's start time, both read once in
 * the constructor.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.service.fhir.model.tasks.TaskSingleVisitDeviation;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.Date;

public class TaskSingleVisitDeviationModel extends AbstractSimpleTaskModel {
    private final String text;
    private final Date time;

    public TaskSingleVisitDeviationModel(TaskSingleVisitDeviation task, UserContext userContext) {
        super(task, task.getLastUpdatedDate(), userContext);
        // Requires the task to carry an appointment that has a single-visit type.
        this.text = task.getCuraAppointment().getSingleVisitType().getDisplay();
        this.time = task.getCuraAppointment().getStart();
    }

    public Date getTime() {
        return time;
    }

    public String getText() {
        return text;
    }
}
