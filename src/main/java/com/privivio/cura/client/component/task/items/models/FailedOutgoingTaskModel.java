/*
 * Marks an outgoing communication task as failed. It adds no fields or behaviour and passes its
 * arguments straight to OutgoingCommunicationTaskModel, so it differs from its parent only in its
 * class.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskOutgoingCommunication;
import com.privivio.cura.client.core.usercontext.UserContext;

public class FailedOutgoingTaskModel extends OutgoingCommunicationTaskModel {

    public FailedOutgoingTaskModel(TaskOutgoingCommunication taskOutgoingCommunication, ResourceManager resourceManager,
                                   UserContext userContext) {
        super(taskOutgoingCommunication, resourceManager, userContext);
    }
}
