/*
 * Task model for an incoming care communication that adds a category on top of the
 * incoming-communication data. After the parent constructor runs, CorrespondenceHelper works out
 * the category from the communication and the given value set, replacing whatever the parent left
 * in category.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.component.correspondence.CorrespondenceHelper;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskIncomingCommunication;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.realvaluesets.CareCommunicationCategoryType;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;

public class IncomingCareCommunicationTaskModel extends IncomingCommunicationTaskModel {
    public IncomingCareCommunicationTaskModel(TaskIncomingCommunication taskIncomingCommunication, ResourceManager resourceManager,
                                              UserContext userContext, ValueSet<CareCommunicationCategoryType> valueSet) {
        super(taskIncomingCommunication, resourceManager, userContext);
        // The cast needs the task's incoming communication to be a MedcomCareCommunication; any
        // other type throws ClassCastException here.
        category = CorrespondenceHelper.getIncomingCareCommunicationCategory((MedcomCareCommunication) taskIncomingCommunication.getIncomingCommunication(), valueSet);
    }
}
