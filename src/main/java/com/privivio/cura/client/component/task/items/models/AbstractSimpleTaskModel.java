/*
 * Adds the fields shared by simple tasks to the base task model. The constructor copies assigned
 * role, citizen, managing organization and task type from a BaseSimpleTask once, and the getters
 * return those stored values. The citizen reference and the overview task type are worked out
 * again on each call from the stored citizen and task type.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewTaskType;
import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TaskType;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.Date;

public abstract class AbstractSimpleTaskModel extends AbstractTaskModel {
    private final UserRole assignedRole;
    private final Citizen citizen;
    private final Reference<CuraOrganization> managingOrganization;
    private final TaskType taskType;

    protected AbstractSimpleTaskModel(BaseSimpleTask simpleTask, Date date, UserContext userContext) {
        super(simpleTask, date, userContext);
        this.assignedRole = simpleTask.getAssignedRole();
        this.citizen = simpleTask.getCitizen();
        this.managingOrganization = simpleTask.getManagingOrganization();
        this.taskType = simpleTask.getTaskType();
    }

    public UserRole getAssignedRole() {
        return assignedRole;
    }

    @Override
    public Citizen getCitizen() {
        return citizen;
    }

    public Reference<CuraOrganization> getManagingOrganization() {
        return managingOrganization;
    }

    public TaskType getTaskType() {
        return taskType;
    }

    /**
     * Returns null when the task has no citizen, so callers must handle a missing reference rather
     * than expect an empty one.
     */
    @Override
    public Reference<CuraCitizen> getCitizenReference() {
        if (citizen != null) {
            return citizen.getReference();
        }
        return null;
    }

    /**
     * Looks up the overview category on every call from the stored task type through
     * TaskOverviewTaskType's mapping. The result is not cached.
     */
    @Override
    public TaskOverviewTaskType getTaskOverviewTaskType() {
        return TaskOverviewTaskType.getOverviewTypeFromModelType(taskType);
    }
}
