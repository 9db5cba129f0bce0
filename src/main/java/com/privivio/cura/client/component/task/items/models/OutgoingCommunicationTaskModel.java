/*
 * Display model for a task about a sent communication. The constructor captures the receiver,
 * failure details, generic type, sent date and communication id. It also composes the type label
 * with the communication status once. A reference to the task is kept so that getCategory can read
 * the category from care communication tasks each time it is called.
 */
package com.privivio.cura.client.component.task.items.models;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskOutgoingCareCommunication;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskOutgoingCommunication;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class OutgoingCommunicationTaskModel extends AbstractSimpleTaskModel implements CommunicationTaskModel {

    /**
     * Mutable; getCategory writes it. No other code in this class assigns it.
     */
    private String category;
    /**
     * Kept only so that getCategory can check the task's runtime type and read its category.
     */
    private final TaskOutgoingCommunication task;
	private final String failureDetails;    
    private final String receiver;
    private final GenericCommunicationType genericCommunicationType;
    private final String communicationTypeWithStatus;
    private final Date sentOn;
    private final IdDt communicationId;

    public OutgoingCommunicationTaskModel(TaskOutgoingCommunication sentCommunicationTask, ResourceManager resourceManager, UserContext userContext) {
        super(sentCommunicationTask,
                sentCommunicationTask.getSentDate(),
        	    userContext);
        this.task = sentCommunicationTask;

        this.failureDetails = sentCommunicationTask.getFailureDetails();
        this.receiver = sentCommunicationTask.getReceiverInformation();

        this.genericCommunicationType = sentCommunicationTask.getGenericCommunicationType();
        // The status is combined with the type label once, here. A status change on the task after
        // construction is not reflected in getCommunicationTypeString.
        this.communicationTypeWithStatus = GenericCommunicationType.getCommunicationTypeStringWithStatus(resourceManager, this.genericCommunicationType, sentCommunicationTask.getGenericCommunicationStatus());
        
        this.sentOn = sentCommunicationTask.getSentDate();
        this.communicationId = sentCommunicationTask.getCommunicationId();
    }    
    
    public String getReceiver() {
		return receiver;
	}

    public Date getSentOn() {
        return sentOn;
    }

	/**
	 * Null, empty and whitespace-only details all count as having no failure details.
	 */
	public boolean hasFailureDetails() {
		return StringUtils.isNotBlank(failureDetails);
	}
	
	public String getFailureDetails() {
		return failureDetails;
	}    
    
    @Override
    public IdDt getCommunicationId() {
        return communicationId;
    }
	
	@Override
    public String getCommunicationTypeString() {
        return this.communicationTypeWithStatus;
    }
    
    @Override
    public GenericCommunicationType getGenericCommunicationType() {
        return this.genericCommunicationType;
    }

    /**
     * For a TaskOutgoingCareCommunication, the task's category field is copied into the stored
     * field on every call. For any other task type, the stored field is returned unchanged, and it
     * is null because nothing else sets it.
     */
    public String getCategory() {
    	if (task instanceof TaskOutgoingCareCommunication) {
    		category = ((TaskOutgoingCareCommunication)task).category;
    	}    	
		return category;
	}
}
