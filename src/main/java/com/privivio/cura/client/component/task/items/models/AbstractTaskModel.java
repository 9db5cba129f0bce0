/*
 * Base task model. Its constructor reads a task's id, whether it is important, whether it is
 * informative for the user's login organization and whether it is assigned to the user's
 * practitioner. It stores these as values so the getters need no further lookups. The comparison
 * date is passed in by the subclass, which picks the task date to use.
 */
package com.privivio.cura.client.component.task.items.models;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.fhir.model.tasks.BaseTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.ITask;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.Date;

public abstract class AbstractTaskModel implements ISimpleTaskModel {
    private final IdDt taskId;
    private final Date comparisonDate;
    private final boolean highlightAsImportant;
    private final boolean highlightAsInformative;
    private final boolean isAssigned;
    private Practitioner practitioner;

    /**
     * userContext must not be null, because two of the flags below read from it. The flags are
     * worked out for that user at construction and are not refreshed afterwards.
     */
    protected AbstractTaskModel(ITask task, Date comparisonDate, UserContext userContext) {
        this.taskId = task.getId();
        this.comparisonDate = comparisonDate;
        this.highlightAsImportant = task.isImportantTask();
        this.highlightAsInformative = task.isInformativeTask(userContext.getLoginOrganization());
        this.isAssigned = task.isAssignedTo(userContext.getPractitionerReference());

        // Only a BaseTask supplies an assigned practitioner, so for any other ITask implementation
        // practitioner stays null.
        if (task instanceof BaseTask) {
            BaseTask baseTask = (BaseTask) task;
            practitioner = baseTask.getAssignedPractitioner();
        }
    }

    @Override
    public IdDt getTaskId() {
        return taskId;
    }

    @Override
    public Date getComparisonDate() {
        return comparisonDate;
    }

    @Override
    public boolean isHighlightAsInformative() {
        return highlightAsInformative;
    }

    @Override
    public boolean isHighlightAsImportant() {
        return highlightAsImportant;
    }

    public boolean isAssigned() {
        return isAssigned;
    }

    public Practitioner getPractitioner() {
        return practitioner;
    }
}
