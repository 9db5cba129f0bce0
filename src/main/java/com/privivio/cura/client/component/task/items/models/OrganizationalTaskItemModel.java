/*
 * Display model for an organizational task that copies the title, description, start and end dates
 * and organization name in the constructor. The start date is handed to the superclass. Both
 * citizen getters return null, and the overview type is fixed at ORGANIZATIONAL.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewTaskType;
import com.privivio.cura.client.core.service.fhir.model.tasks.OrganizationalTask;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;

public class OrganizationalTaskItemModel extends AbstractTaskModel {

    private final String itemTitle;
    private final String description;
    private final Date startDate;
    private final Date endDate;
    private final String organization;
    
    public OrganizationalTaskItemModel(OrganizationalTask task, UserContext userContext) {
        // The start date serves as the superclass date and is also stored for getStartDate.
        super(task, task.getStartDate(), userContext);
        this.itemTitle = task.getTitle();
        this.description = task.getDescription();
        this.startDate = task.getStartDate();
        this.endDate = task.getEndDate();
        this.organization = task.getOrganizationName();
    }

    public String getDescription() {
    	return description;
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

    @Override
    public TaskOverviewTaskType getTaskOverviewTaskType() {
        return TaskOverviewTaskType.ORGANIZATIONAL;
    }

    /**
     * No citizen is attached to an organizational task, so this getter and the citizen reference
     * getter below return null.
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
