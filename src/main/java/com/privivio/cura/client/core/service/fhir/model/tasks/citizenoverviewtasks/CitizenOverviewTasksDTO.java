package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.PractitionerNameDTO;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.Date;
import java.util.List;

public class CitizenOverviewTasksDTO {
    public FHIRId fhirId;
    /**
     * Resource key of the title message; the client generates the title from it.
     */
    public String titleResourceKey;
    public String content;
    public Date date;
    public CitizenOverviewTasksIcon icon;
    public int iconSortOrder;
    public boolean isImportant;
    public boolean isRoutineTask;
    public PractitionerNameDTO practitioner;
    public List<CitizenOverviewTasksMenuItems> dotMenuItems;
    public TaskType type;
    public FHIRId citizenFhirId; // the citizen for which this task is meant to handle
    public FHIRId subjectFhirId; // the subject of this task
    public FHIRId managingOrganizationFhirId; // the organization the TaskOwner is part of
    public String managingOrganization; // the name of the organization the TaskOwner is part of.
    public String userRoleResourceKey; // the name of the users role in context of this task

    /**
     * Sets both fields together so the sort order always equals the icon's ordinal.
     */
    public void setIconAndSortOrder(CitizenOverviewTasksIcon icon) {
        this.icon = icon;
        this.iconSortOrder = icon.ordinal();
    }
}
