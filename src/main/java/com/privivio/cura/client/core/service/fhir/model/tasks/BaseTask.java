/*
 * Generic base for task views. It holds the wrapped FHIR resource, which is fixed after
 * construction, and the currently assigned practitioner, which setPractitioner may replace.
 * Assignment checks compare id parts only, and tasks default to not important. Subclasses decide
 * when a task is informative and how it is marked handled.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

/**
 * The {@code BaseTask} is a base for tasks backed by a FHIR wrapper.
 *
 * @param <TTaskType> is the {@link BaseTask} backing datatype for the supplied task object.
 */
public abstract class BaseTask<TTaskType extends FhirWrapper<?>> implements ITask {

    protected final TTaskType task;
    protected Practitioner assignedPractitioner;

    public BaseTask(TTaskType task, Practitioner assignedPractitioner) {
        this.task = task;
        this.assignedPractitioner = assignedPractitioner;
    }

    protected TTaskType getTask() {
        return task;
    }

    public FhirWrapper<?> getResource() {
        return task;
    }

    public Practitioner getAssignedPractitioner() {
        return assignedPractitioner;
    }

    public void setPractitioner(Practitioner practitioner) {
        this.assignedPractitioner = practitioner;
    }

    @Override
    public boolean isAssignedTo(Reference<CuraPractitioner> practitionerReference) {
        
        if (practitionerReference != null && assignedPractitioner != null) {
            // Compares only the id part, so references that differ in base URL or version still
            // match; for example, two ids that both have the id part 42 count as equal.
            return practitionerReference.getId().getIdPart().equals(assignedPractitioner.getId().getIdPart());
        } else {
            // When either side is null, the task counts as assigned only if both are null, so an
            // unassigned task matches a null reference.
            return practitionerReference == null && assignedPractitioner == null;
        }
    }

    @Override
    public boolean isImportantTask() {
        return false;
    }
    
    @Override
    public abstract boolean isInformativeTask(Reference<CuraOrganization> loginOrganization);

    public abstract void setTaskStatusHandled();
}
