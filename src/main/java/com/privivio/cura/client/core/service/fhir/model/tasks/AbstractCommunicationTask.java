/*
 * Base for simple tasks tied to a communication. It adds a communication type, fixed at
 * construction, to the task, practitioner and citizen kept by the parent class, and each subclass
 * supplies the id of the communication resource the task points to.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public abstract class AbstractCommunicationTask extends BaseSimpleTask {
    
    protected final GenericCommunicationType genericCommunicationType;
    
    public AbstractCommunicationTask(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen curaCitizen, GenericCommunicationType genericCommunicationType) {
        super(task, assignedPractitioner, curaCitizen);
        this.genericCommunicationType = genericCommunicationType;
    }

    /**
     * Final, so subclasses cannot change how the stored type is returned.
     */
    public final GenericCommunicationType getGenericCommunicationType() {
        return genericCommunicationType;
    }

    public abstract IdDt getCommunicationId();
}
