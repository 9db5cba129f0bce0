/*
 * Adds nothing to IncomingCommunicationTaskModel. Its constructor passes all arguments straight
 * through, so the label composition, subtype lookup and cancellation or correction handling are
 * exactly the parent's.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskIncomingCommunication;
import com.privivio.cura.client.core.usercontext.UserContext;

public class IncomingEmergencyRefferalTaskModel extends IncomingCommunicationTaskModel {
    public IncomingEmergencyRefferalTaskModel(TaskIncomingCommunication task, ResourceManager resourceManager, UserContext userContext) {
        super(task, resourceManager, userContext);
    }
}
