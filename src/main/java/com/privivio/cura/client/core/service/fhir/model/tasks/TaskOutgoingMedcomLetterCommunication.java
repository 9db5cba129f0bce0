/*
 * Concrete outgoing communication task for a Medcom letter request, generic in the request type T
 * so that getRequest hands back the caller's exact subtype. The constructor stores the request and
 * copies its requested-on date and id, which getSentDate and getCommunicationId then return.
 * getFailureDetails instead asks the stored request for its status details on each call.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequest;

import java.util.Date;

public class TaskOutgoingMedcomLetterCommunication<T extends MedcomLetterCommunicationRequest> extends TaskOutgoingCommunication {

    private final T letterCommunicationRequest;
    private final Date communicationRequestSentDate;
    private final IdDt communicationRequestId;

    public TaskOutgoingMedcomLetterCommunication(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen citizen, T letterCommunicationRequest, CuraExternalOrganization recipientOrganization, GenericCommunicationType type, GenericCommunicationStatus genericCommunicationStatus) {
        super(task, assignedPractitioner,citizen, type, recipientOrganization, genericCommunicationStatus);
        this.letterCommunicationRequest = letterCommunicationRequest;
        // Copying here dereferences the request, so a null request fails in the constructor. These
        // values are read only once, unlike the failure details, which getFailureDetails reads
        // from the request on each call.
        this.communicationRequestSentDate = letterCommunicationRequest.getRequestedOn();
        this.communicationRequestId = letterCommunicationRequest.getId();
    }

    @Override
    public IdDt getCommunicationId() {
        return communicationRequestId;
    }

    @Override
    public Date getSentDate() {
        return communicationRequestSentDate;
    }

    @Override
    public String getFailureDetails() {
        if (letterCommunicationRequest != null) {
            return letterCommunicationRequest.getStatusDetails();
        }
        return null;
    }

    /**
     * Returns T, which narrows the base class's abstract MedcomLetterCommunicationRequest return
     * type.
     */
    @Override
    public T getRequest() {
        return letterCommunicationRequest;
    }
}
