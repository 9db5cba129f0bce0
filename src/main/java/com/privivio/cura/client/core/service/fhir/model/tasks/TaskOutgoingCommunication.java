/*
 * Abstract base for outgoing communication tasks that adds a recipient organization and a
 * communication status to what AbstractCommunicationTask holds. Both values are fixed at
 * construction. Each subclass supplies the request, its sent date and any failure details through
 * the three abstract methods.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequest;

import java.util.Date;

public abstract class TaskOutgoingCommunication extends AbstractCommunicationTask {
    private final CuraExternalOrganization recipient;
    private final GenericCommunicationStatus genericCommunicationStatus;


    public TaskOutgoingCommunication(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen citizen, GenericCommunicationType type, CuraExternalOrganization recipientOrganization, GenericCommunicationStatus genericCommunicationStatus) {
        super(task, assignedPractitioner, citizen, type);
        this.recipient = recipientOrganization;
        this.genericCommunicationStatus = genericCommunicationStatus;
    }

    /**
     * Returns the recipient organization's name, or null when the task was built without a
     * recipient, so callers have to handle a null receiver.
     */
    public String getReceiverInformation() {
        if (recipient != null) {
            return recipient.getName();
        }
        return null;
    }

    public GenericCommunicationStatus getGenericCommunicationStatus() {
        return genericCommunicationStatus;
    }

    public abstract String getFailureDetails();

    /**
     * A subclass may narrow this return type, as the generic Medcom subclass does with its type
     * parameter.
     */
    public abstract MedcomLetterCommunicationRequest getRequest();

    public abstract Date getSentDate();
}
