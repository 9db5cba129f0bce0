/*
 * Display model for a reminder task. It exposes the task's comment as its text and passes the
 * last-updated date to the superclass.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.service.fhir.model.tasks.ReminderTask;
import com.privivio.cura.client.core.usercontext.UserContext;

public class ReminderTaskModel extends AbstractSimpleTaskModel {

    private final String text;

    public ReminderTaskModel(ReminderTask reminderTask, UserContext userContext) {
        super(reminderTask, reminderTask.getLastUpdatedDate(), userContext);
        // The displayed text is the task's comment field.
        this.text = reminderTask.getComment();
    }

    public String getText() {
        return text;
    }
}
