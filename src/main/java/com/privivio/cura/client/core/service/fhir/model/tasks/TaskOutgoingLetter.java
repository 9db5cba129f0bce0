/*
 * Task model for an outgoing letter built around a SupportsLetterCommunicationRequest. It extends
 * AbstractCommunicationTask directly rather than TaskOutgoingCommunication, so it has no recipient
 * organization and no failure details. Its communication id and sent date are read from the stored
 * request.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsLetterCommunicationRequest;

import java.util.Date;

public class TaskOutgoingLetter extends AbstractCommunicationTask {

    private final SupportsLetterCommunicationRequest communicationRequest;

    private final GenericCommunicationStatus genericCommunicationStatus;

    public TaskOutgoingLetter(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen citizen, SupportsLetterCommunicationRequest supportsLetterCommunicationRequest, GenericCommunicationType type, GenericCommunicationStatus genericCommunicationStatus) {
        super(task, assignedPractitioner, citizen, type);
        this.communicationRequest = supportsLetterCommunicationRequest;
        this.genericCommunicationStatus = genericCommunicationStatus;
    }

    /**
     * Reads through to the request on every call, so the constructor has to be given a non-null
     * request for this method and getSentDate to work.
     */
    @Override
    public IdDt getCommunicationId() {
        return communicationRequest.getId();
    }

    /**
     * The request's requested-on time serves as the sent date.
     */
    public Date getSentDate() {
        return communicationRequest.getRequestedOn();
    }

    public GenericCommunicationStatus getGenericCommunicationStatus() {
        return genericCommunicationStatus;
    }


    public SupportsLetterCommunicationRequest getCommunicationRequest() {
        return communicationRequest;
    }
}
