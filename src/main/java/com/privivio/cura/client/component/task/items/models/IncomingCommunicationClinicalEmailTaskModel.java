/*
 * Task model for an incoming clinical email. When the email is a correction, it appends the
 * localized status to the communication type text.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskIncomingCommunication;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.valuesets.ClinicalEmailStatusValueSet;

public class IncomingCommunicationClinicalEmailTaskModel extends IncomingCommunicationTaskModel {

    public IncomingCommunicationClinicalEmailTaskModel(TaskIncomingCommunication taskIncomingCommunication, ResourceManager resourceManager,
                                                       UserContext userContext) {
        super(taskIncomingCommunication, resourceManager, userContext);

        ClinicalEmailStatusValueSet clinicalEmailStatus = taskIncomingCommunication.getClinicalEmailStatus();
        // Only CORRECTION changes the text; a null or any other status leaves it as the parent set
        // it. For example, with type text "X" and a resource "Y" for the status code, the result
        // is "X (Y)".
        if (clinicalEmailStatus == ClinicalEmailStatusValueSet.CORRECTION) {
            communicationType += " (" + resourceManager.getResource(clinicalEmailStatus.getCode()) + ")";
        }
    }
}
