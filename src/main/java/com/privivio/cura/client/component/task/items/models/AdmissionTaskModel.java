/*
 * Holds an admission task's description and sent date. The task's last updated date is passed up
 * as the comparison date, while the sent date comes from the resource's system-created time, so
 * the two dates can differ.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.Date;

public class AdmissionTaskModel extends AbstractSimpleTaskModel
{
    private String description;

    private Date sentDate;

    public AdmissionTaskModel(BaseSimpleTask simpleTask, UserContext userContext)
    {
        super(simpleTask, simpleTask.getLastUpdatedDate(), userContext);
        this.description = simpleTask.getDescription();
        this.sentDate = simpleTask.getResource().getSystemCreatedTime();
    }

    public String getDescription()
    {
        return description;
    }

    public Date getSentDate()
    {
        return sentDate;
    }
}
