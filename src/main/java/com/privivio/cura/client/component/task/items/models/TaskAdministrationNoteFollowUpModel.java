/*
 * Display model for an administration note follow-up task. It exposes the note text and the
 * observation id and passes the last-updated date to the superclass.
 */
package com.privivio.cura.client.component.task.items.models;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.model.tasks.TaskAdministrationNoteFollowUp;
import com.privivio.cura.client.core.usercontext.UserContext;

public class TaskAdministrationNoteFollowUpModel extends AbstractSimpleTaskModel {

	private final String text;

	/**
	 * Id of the observation the follow-up refers to, copied from the task.
	 */
	private final IdDt observationId;
	
    public TaskAdministrationNoteFollowUpModel(TaskAdministrationNoteFollowUp task, UserContext userContext) {
        super(task, task.getLastUpdatedDate(), userContext);
        this.text = task.getText();
        this.observationId = task.getObservationId();
    }
    
    public String getText() {
    	return this.text;
    }

	public IdDt getObservationId() {
		return observationId;
	}
}
