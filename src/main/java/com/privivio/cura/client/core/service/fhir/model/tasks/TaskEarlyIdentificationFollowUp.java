/*
 * A follow-up task for an early identification record. It exposes the record and its creation
 * time, and it can either clear the task's priority or set it to routine.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.valuesets.RequestPriorityEnum;

import java.util.Date;

public class TaskEarlyIdentificationFollowUp extends BaseSimpleTask {
    private final EarlyIdentificationDTO earlyIdentification;
    private final CuraSimpleTask task;

    public TaskEarlyIdentificationFollowUp(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen citizen, EarlyIdentificationDTO earlyIdentification) {
        super(task, assignedPractitioner, citizen);
        this.earlyIdentification = earlyIdentification;
        // The task is kept here so the priority setters change the very object passed in, and any
        // other holder of that object sees the change.
        this.task = task;
    }

    public Date getDate() {
        // Reads the public createdTime field directly, so the record must be non-null.
        return earlyIdentification.createdTime;
    }

    public EarlyIdentificationDTO getEarlyIdentification() {
        return earlyIdentification;
    }

    public void setNullPriority() {
        task.setPriority(null);
    }

    public void setPriorityRoutine() {
        task.setPriority(RequestPriorityEnum.ROUTINE);
    }
}
