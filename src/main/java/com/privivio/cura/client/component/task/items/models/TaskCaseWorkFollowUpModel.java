/*
 * Display model for a case work follow-up task. It exposes the task text and the observation id
 * and passes the last-updated date to the superclass.
 */
package com.privivio.cura.client.component.task.items.models;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.model.tasks.TaskCaseWorkFollowUp;
import com.privivio.cura.client.core.usercontext.UserContext;

public class TaskCaseWorkFollowUpModel extends AbstractSimpleTaskModel {

	private String text;

	private final IdDt observationId;
	
    public TaskCaseWorkFollowUpModel(TaskCaseWorkFollowUp task, UserContext userContext) {
        super(task, task.getLastUpdatedDate(), userContext);
        this.text = task.getText();
        // Id of the observation the follow-up refers to, copied from the task.
        this.observationId = task.getObservationId();
    }
    
    public String getText() {
    	return this.text;
    }

	public IdDt getObservationId() {
		return observationId;
	}
}
