/*
 * An outgoing communication task backed by a care communication request, which supplies the id,
 * sent date, failure details and request object. Recipient, status and generic type go to the
 * outgoing communication base class.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationComReq;

import java.util.Date;

public class TaskOutgoingCareCommunication extends TaskOutgoingCommunication {
    /**
     * This field is public and mutable, and the constructor does not assign it, so it starts null
     * until it is set from outside.
     */
    public String category;
    private final MedcomCareCommunicationComReq careCommunicationRequest;

    public TaskOutgoingCareCommunication(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen curaCitizen, MedcomCareCommunicationComReq careCommunicationRequest, CuraExternalOrganization recipient, GenericCommunicationStatus genericCommunicationStatus, GenericCommunicationType genericCommunicationType) {
        super(task, assignedPractitioner, curaCitizen, genericCommunicationType, recipient, genericCommunicationStatus);
        this.careCommunicationRequest = careCommunicationRequest;
    }

    @Override
    public IdDt getCommunicationId() {
        return this.careCommunicationRequest.getId();
    }

    @Override
    public Date getSentDate() {
        Date sentDate = careCommunicationRequest.getSent();
        // Falls back to the requested-on date when there is no sent date; for example, a null sent
        // date with a requested-on date set returns the requested-on date.
        return sentDate!=null ? careCommunicationRequest.getSent() : this.careCommunicationRequest.getRequestedOn();
    }

    @Override
    public String getFailureDetails() {
        // Returns null instead of throwing when no request is held, and otherwise returns the
        // request's status details.
        if(careCommunicationRequest!=null) {
            return careCommunicationRequest.getStatusDetails();
        }
        return null;
    }

    @Override
    public MedcomCareCommunicationComReq getRequest() {
        return careCommunicationRequest;
    }
}
