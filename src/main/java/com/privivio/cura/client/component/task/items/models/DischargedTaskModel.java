/*
 * Holds a discharge task's description and sent date, taken from the same sources as the admission
 * model. The last updated date becomes the comparison date, and the resource's system-created time
 * becomes the sent date.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.Date;

public class DischargedTaskModel extends AbstractSimpleTaskModel {
    private String description;

    private Date sentDate;

    public DischargedTaskModel(BaseSimpleTask simpleTask, UserContext userContext) {
        super(simpleTask, simpleTask.getLastUpdatedDate(), userContext);
        this.description = simpleTask.getDescription();
        this.sentDate = simpleTask.getResource().getSystemCreatedTime();
    }

    public String getDescription() {
        return description;
    }

    public Date getSentDate() {
        return sentDate;
    }
}
