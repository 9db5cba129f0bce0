/*
 * Card display model for an organizational task. The constructor copies the title, start and end
 * dates, organization name, a preformatted owners string and an optional template id. The start
 * date is handed to the superclass. The task has no citizen, so both citizen getters return null,
 * and the overview type is always ORGANIZATIONAL.
 */
package com.privivio.cura.client.component.task.items.models;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewTaskType;
import com.privivio.cura.client.core.service.fhir.model.tasks.OrganizationalTask;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;

public class OrganizationalTaskCardItemModel extends AbstractTaskModel {

    private final String itemTitle;
    private final Date startDate;
    private final Date endDate;
    private final String organization;
    /**
     * Stays null when the task has no template reference.
     */
    private IdDt templateId = null;
    private final String owners;

    public OrganizationalTaskCardItemModel(OrganizationalTask task, UserContext userContext) {
        super(task, task.getStartDate(), userContext);
        this.itemTitle = task.getTitle();
        this.startDate = task.getStartDate();
        this.endDate = task.getEndDate();
        this.organization = task.getOrganizationName();
        // The id is read only from a non-empty template reference. An empty reference leaves
        // templateId null.
        if (!task.getTemplateReference().isEmpty()) {
            this.templateId = task.getTemplateReference().getId();
        }
        
        // Stored as the single string the task builds from its owners, not as a collection.
        this.owners = task.getOwnersString();
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }
    
    public String getOrganization() {
        return organization;
    }
    
    public String getOwners() {
        return owners;
    }

    public IdDt getTemplateId() {
        return templateId;
    }

    @Override
    public TaskOverviewTaskType getTaskOverviewTaskType() {
        return TaskOverviewTaskType.ORGANIZATIONAL;
    }

    /**
     * Organizational tasks carry no citizen, so callers of this getter must handle null.
     */
    @Override
    public Citizen getCitizen() {
        return null;
    }

    @Override
    public Reference<CuraCitizen> getCitizenReference() {
        return null;
    }

}
