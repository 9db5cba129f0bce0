/*
 * Display model for a simple task. On top of the shared fields that AbstractSimpleTaskModel sets
 * up, it adds the task's description, its system creation time and a resource key for its title.
 * All three values are read once in the constructor, and the getters only return them.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.Date;

public class TaskSimpleTaskModel extends AbstractSimpleTaskModel {
    private final String description;
    private final Date createdDate;
    private final String titleResource;

    public TaskSimpleTaskModel(BaseSimpleTask baseSimpleTask, UserContext userContext) {
        // Passes the task's last-updated date to the base class as the model's date.
        super(baseSimpleTask, baseSimpleTask.getLastUpdatedDate(), userContext);
        this.description = baseSimpleTask.getDescription();
        this.createdDate = baseSimpleTask.getResource().getSystemCreatedTime();
        this.titleResource = updateTitleResource(baseSimpleTask);
    }

    /**
     * Maps the task type to a title resource key. Only citizen booking and rebooking requests are
     * accepted; any other type throws IllegalArgumentException, so building the model fails for
     * it.
     */
    private String updateTitleResource(BaseSimpleTask baseSimpleTask) {
        switch (baseSimpleTask.getTaskType()) {
            case CITIZEN_BOOKING_REQUEST:
                return "task_overview_type_citizen_booking_request";

            case CITIZEN_REBOOKING_REQUEST:
                return "task_overview_type_citizen_rebooking_request";

            default:
                throw new IllegalArgumentException("Not correct task type " + baseSimpleTask.getTaskType());
        }
    }

    public String getTitleResource() {
        return this.titleResource;
    }

    public String getDescription() {
        return description;
    }

    public Date getCreatedDate() {
        return createdDate;
    }
}
