/*
 * Display model for a task with a deadline. The deadline is both the date handed to the superclass
 * and the value stored for display.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;

import java.util.Date;

public class SimpleTaskWithDeadlineModel extends AbstractSimpleTaskModel {

    private Date deadline;
	
    
	public SimpleTaskWithDeadlineModel(BaseSimpleTask appointmentTask, UserContext userContext) {
		super(appointmentTask, appointmentTask.getDeadline(), userContext);
		this.deadline = appointmentTask.getDeadline();
	}
	
	/**
	 * Returns the deadline as text in the full-year date format, produced on each call, not as a
	 * Date.
	 */
	public String getDeadline() {
		return DateUtil.DATE_FULL_YEAR.format(deadline);
	}
}
