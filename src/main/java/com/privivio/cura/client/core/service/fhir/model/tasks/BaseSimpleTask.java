/*
 * Task view over a simple task resource plus the citizen it concerns. It keeps the resource's
 * status and owner in step with the assigned practitioner and marks the task completed when it is
 * handled. Fields such as deadline, subject and owner are read straight from the wrapped resource.
 * A task is informative when its managing organization matches the login organization, and the
 * importance and routine checks are delegated to a task utility.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.Date;

public class BaseSimpleTask extends BaseTask<CuraSimpleTask> {

    protected final CuraCitizen curaCitizen;

    public BaseSimpleTask(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen curaCitizen) {
        super(task, assignedPractitioner);
        this.curaCitizen = curaCitizen;
    }

    public CuraCitizen getCuraCitizen() {
        return this.curaCitizen;
    }

    public Citizen getCitizen() {
        return Citizen.wrap(curaCitizen);
    }

    @Override
    public void setPractitioner(Practitioner practitioner) {
        super.setPractitioner(practitioner);

        if (practitioner == null) {
            this.task.setStatus(TaskStatus.READY);
            this.task.setOwner(null);
        } else {
            this.task.setStatus(TaskStatus.IN_PROGRESS);
            this.task.setOwner(practitioner.getReference());
        }
    }

    public UserRole getAssignedRole() {
        return task.getUserRole();
    }

    public TaskType getTaskType() {
        return task.getType();
    }

    @Override
    public void setTaskStatusHandled() {
        // Only the status changes; the owner and the assigned practitioner stay as they are.
        this.task.setStatus(TaskStatus.COMPLETED);

    }

    public Reference<CuraOrganization> getManagingOrganization() {
        return task.getManagingOrganization();
    }

    public Reference<?> getSubject() {
        return task.getSubject();
    }

    public Date getDeadline() {
        return task.getDeadline();
    }

    public Integer getWarningOffset() {
        return task.getWarningOffset();
    }

    public Reference<CuraPractitioner> getOwner() {
        return task.getOwner();
    }

    public String getDescription() {
        return task.getDescription();
    }

    public final Date getLastUpdatedDate() {
        return task.getLastUpdateTime();
    }

    @Override
    public boolean isInformativeTask(Reference<CuraOrganization> loginOrganization) {
        // A task without a managing organization is never informative; otherwise the two
        // references are compared through the FHIR helper.
        return getManagingOrganization() != null && (FHIRResourceHelper.isSameReference(loginOrganization, getManagingOrganization()));
    }

    @Override
    public IdDt getId() {
        return getResource().getId();
    }

    @Override
    public boolean isImportantTask() {
        // Simple tasks defer to the task utility instead of the base class default of false.
        return TaskUtil.isImportantTask(task);
    }

    public boolean isRoutineTask() {
        return TaskUtil.isRoutineTask(task);
    }

}
