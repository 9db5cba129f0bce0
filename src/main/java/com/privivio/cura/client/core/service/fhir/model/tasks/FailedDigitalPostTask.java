/*
 * Simple task raised for a digital post message that failed, holding the outgoing request and the
 * receiving organization. The message subject and sent date are read from the request, and the
 * receiver information is the organization's name.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.GenericCommunicationRequest;

import java.util.Date;

public class FailedDigitalPostTask extends BaseSimpleTask {

    private GenericCommunicationRequest digitalPost;

    private CuraOrganization receiver;

    public FailedDigitalPostTask(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen curaCitizen, GenericCommunicationRequest digitalPost, CuraOrganization receiver) {
        super(task, assignedPractitioner, curaCitizen);
        this.digitalPost = digitalPost;
        this.receiver = receiver;
    }

    public GenericCommunicationRequest getDigitalPost() {
        return digitalPost;
    }

    public String getReceiverInformation() {
        // Returns only the receiver organization's name; the receiver must not be null.
        return receiver.getName();
    }

    public String getMessageSubject() {
        return digitalPost.getMessageSubject();
    }

    public Date getSentDate() {
        return digitalPost.getRequestedOn();
    }

    /**
     * Always important, overriding the task utility check used by the parent class.
     */
    @Override
    public boolean isImportantTask() {
        return true;
    }

}
