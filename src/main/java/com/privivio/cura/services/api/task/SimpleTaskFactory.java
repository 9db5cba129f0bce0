package com.privivio.cura.services.api.task;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;

/**
 * Helper to create simple tasks
 */
public class SimpleTaskFactory
{
    /**
     * Create a simple task. Requester will be set to the creator and the given organization will be set as managing
     * organization.
     * 
     * @param type         task type
     * @param creator      organization that creates the task
     * @param citizen      citizen that the task relates to
     * @param organization the organization that the citizen should be associated to
     */
    public static CuraSimpleTask createCitizenTaskFromOrganization(TaskType type,
                                                                   Reference<CuraOrganization> creator,
                                                                   Reference<CuraCitizen> citizen,
                                                                   Reference<CuraOrganization> organization)
    {
        // The requester is set after createTask, so a null organization still leaves the creator
        // as requester.
        return createTask(type, citizen, organization).setRequesterAsOrganization(creator);
    }

    /**
     * Create a simple task
     * 
     * @param type         Task type
     * @param citizen      citizen that the task relates to
     * @param organization the organization that the citizen should be associated to
     */
    public static CuraSimpleTask createTask(TaskType type,
                                            Reference<CuraCitizen> citizen,
                                            Reference<CuraOrganization> organization)
    {
        // New tasks always start in READY status regardless of type.
        CuraSimpleTask task = new CuraSimpleTask().setType(type).setStatus(TaskStatus.READY).setCitizen(citizen);
        // A null organization leaves the managing organization unset rather than clearing it.
        if (organization != null)
        {
            task.setManagingOrganization(organization);
        }
        return task;
    }

    /**
     * Uses the creator organization both as requester and as managing organization, then sets the
     * description.
     */
    public static CuraSimpleTask createTaskWithDescription(TaskType type,
                                                           Reference<CuraOrganization> creatorOrganization,
                                                           Reference<CuraCitizen> citizen,
                                                           String description)
    {
        CuraSimpleTask task = createCitizenTaskFromOrganization(type, creatorOrganization, citizen, creatorOrganization);
        task.setDescription(description);
        return task;
    }
}
