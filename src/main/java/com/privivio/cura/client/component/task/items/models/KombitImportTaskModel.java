/*
 * Display model for an import task that exposes the task description and a sent date. The sent
 * date is the underlying resource's system creation time, while the superclass receives the task's
 * last-updated date, so the two dates can differ.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.Date;

public class KombitImportTaskModel extends AbstractSimpleTaskModel {

    private String description;
    private Date sentDate;

    public KombitImportTaskModel(BaseSimpleTask importTask, UserContext userContext) {
        super(importTask, importTask.getLastUpdatedDate(),  userContext);
        this.description = importTask.getDescription();
        // The sent date is read from the wrapped resource's creation time, not from the
        // last-updated date given to the superclass.
        this.sentDate = importTask.getResource().getSystemCreatedTime();
    }

    public String getDescription() {
        return description;
    }

    public Date getSentDate() {
        return sentDate;
    }
}
