/*
 * Display model for an incoming digital post task. It captures the message subject and receive
 * date from the task, and takes the communication type from the caller instead of the task. The
 * receive date is also passed to the superclass.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.service.fhir.model.tasks.IncomingDigitalPostTask;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.Date;

public class IncomingDigitalPostTaskModel extends AbstractSimpleTaskModel{

    private final String messageSubject;
    private final Date receivedOn;
    private final GenericCommunicationType type;

    /**
     * The caller supplies the generic communication type. This model stores that value as given
     * and does not derive it from the task.
     */
    public IncomingDigitalPostTaskModel(IncomingDigitalPostTask task, UserContext userContext, GenericCommunicationType genericCommunicationType) {
        super(task,
                task.getReceivedDate(),
                userContext);

        this.messageSubject = task.getMessageSubject();
        this.receivedOn = task.getReceivedDate();
        this.type = genericCommunicationType;
    }

    public String getMessageSubject() {
        return messageSubject;
    }

    public Date getReceivedOn() {
        return receivedOn;
    }

    public GenericCommunicationType getType() {
        return type;
    }
}
