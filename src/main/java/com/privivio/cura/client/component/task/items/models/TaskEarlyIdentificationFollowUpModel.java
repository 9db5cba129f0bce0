/*
 * Display model for an early identification follow-up task. It keeps the task itself and delegates
 * reads and priority changes to it, so the toggle changes the wrapped task object directly. The
 * task date goes to the superclass.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskEarlyIdentificationFollowUp;
import com.privivio.cura.client.core.usercontext.UserContext;

public class TaskEarlyIdentificationFollowUpModel extends AbstractSimpleTaskModel {

	/**
	 * Held so that the early identification and priority can be read live and priority can be
	 * changed through this model.
	 */
	private final TaskEarlyIdentificationFollowUp task;

	public TaskEarlyIdentificationFollowUpModel(TaskEarlyIdentificationFollowUp task, UserContext userContext) {
		super(task, task.getDate(), userContext);
		this.task = task;
	}

	public EarlyIdentificationDTO getEarlyIdentification() {
		return task.getEarlyIdentification();
	}

	/**
	 * A task counts as priority exactly when it is a routine task.
	 */
	public boolean isPriority() {
		if(task.isRoutineTask()) {
			return true;
		}
		return false;
	}

	/**
	 * A routine task has its priority set to null. Any other task, including one with a different
	 * non-routine priority, becomes routine. A second call therefore turns a routine task back to
	 * routine, while a task with another priority ends up routine, not back where it started.
	 */
	public void togglePriority() {
		if (task.isRoutineTask()) {
			task.setNullPriority();
		} else {
			task.setPriorityRoutine();
		}		
	}

}
