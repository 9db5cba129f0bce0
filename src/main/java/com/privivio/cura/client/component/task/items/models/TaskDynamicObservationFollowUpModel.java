/*
 * Display model for a dynamic observation follow-up task. The task date is both the superclass
 * date and the value returned as the time. The text and observation id are also copied from the
 * task.
 */
package com.privivio.cura.client.component.task.items.models;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.model.tasks.TaskDynamicObservationFollowUp;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.Date;

public class TaskDynamicObservationFollowUpModel extends AbstractSimpleTaskModel {

	private final String text;
	private final Date time;
	private final IdDt observationId;

	public TaskDynamicObservationFollowUpModel(TaskDynamicObservationFollowUp task, UserContext userContext) {
		// The same task date is passed to super here and stored as time below.
		super(task, task.getDate(), userContext);
		this.text = task.getText();
		this.time = task.getDate();
		this.observationId = task.getObservationId();
	}

	public Date getTime() {
		return time;
	}

	public String getText() {
		return text;
	}

	public IdDt getObservationId() {
		return observationId;
	}
}
