/*
 * Display model for a new-message task that exposes the task description and a sent date. The sent
 * date is the resource's system creation time, while the superclass is given the last-updated
 * date.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.Date;

public class NewMessageTaskModel extends AbstractSimpleTaskModel {

    private String description;
    private Date sentDate;

    public NewMessageTaskModel(BaseSimpleTask importTask, UserContext userContext) {
        super(importTask, importTask.getLastUpdatedDate(),  userContext);
        this.description = importTask.getDescription();
        // The sent date comes from the resource's creation time, independent of the last-updated
        // date passed to super.
        this.sentDate = importTask.getResource().getSystemCreatedTime();
    }

    public String getDescription() {
        return description;
    }

    public Date getSentDate() {
        return sentDate;
    }
}
