/*
 * Simple task used as a reminder. Its comment is stored in, and read from, the description field
 * of the task resource.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class ReminderTask extends BaseSimpleTask {

    public ReminderTask(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen curaCitizen) {
        super(task, assignedPractitioner, curaCitizen);
    }

    public String getComment() {
        return getTask().getDescription();
    }

    public void setComment(String comment) {
        getTask().setDescription(comment);
    }

    @Override
    public IdDt getId() {
        // Reads the id from the wrapped task directly, which gives the same result as the parent's
        // route through getResource.
        return getTask().getId();
    }

}
