/*
 * Simple task for a received digital post message. It keeps the inbound communication, exposing
 * its received date directly and its subject through the inbound communication mapper.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.client.core.domain.inboundCommunication.InboundCommunicationDTOMapper;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostInboundCommunication;

import java.util.Date;

public class IncomingDigitalPostTask extends BaseSimpleTask{

    private DigitalPostInboundCommunication inboundCommunication;

    public IncomingDigitalPostTask(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen curaCitizen, DigitalPostInboundCommunication inboundCommunication) {
        super(task, assignedPractitioner, curaCitizen);
        this.inboundCommunication = inboundCommunication;
    }

    public DigitalPostInboundCommunication getInboundCommunication() {
        return inboundCommunication;
    }

    public String getMessageSubject() {
        // The subject is not read from the communication's own fields but derived by the mapper's
        // static helper from the stored communication.
        return InboundCommunicationDTOMapper.getInboundCommunicationSubject(inboundCommunication);
    }

    public Date getReceivedDate() {
        // The inbound communication must be set, because this getter dereferences it.
        return inboundCommunication.getReceived();
    }
}
