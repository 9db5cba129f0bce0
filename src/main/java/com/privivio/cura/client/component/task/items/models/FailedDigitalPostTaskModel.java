/*
 * Holds a failed digital post task's receiver text, message subject and sent date, all read once
 * in the constructor. The sent date is used twice, as the comparison date handed to the base model
 * and as sentOn, so both getters return the same value.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.service.fhir.model.tasks.FailedDigitalPostTask;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.Date;

public class FailedDigitalPostTaskModel extends AbstractSimpleTaskModel {

    private final String receiver;
    private final String messageSubject;
    private final Date sentOn;

    public FailedDigitalPostTaskModel(FailedDigitalPostTask failedDigitalPostTask, UserContext userContext) {
        super(failedDigitalPostTask, failedDigitalPostTask.getSentDate(), userContext);
        this.receiver = failedDigitalPostTask.getReceiverInformation();
        this.messageSubject = failedDigitalPostTask.getMessageSubject();
        this.sentOn = failedDigitalPostTask.getSentDate();
    }

    public String getReceiver() {
        return receiver;
    }

    public String getMessageSubject() {
        return messageSubject;
    }

    public Date getSentOn() {
        return sentOn;
    }
}
