/*
 * A list item for an incoming clinical email that reuses the generic communication item and, when
 * the email's status is CORRECTION, extends the type label with that status's resource text.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalEmail;
import com.privivio.cura.services.api.valuesets.ClinicalEmailStatusValueSet;

public class CitizenIncomingClinicalEmailItemViewModel extends CitizenGenericCommunicationItemViewModel {

    public CitizenIncomingClinicalEmailItemViewModel(NavigationService navigationService, ResourceManager resourceManager,
                                                     IncomingCommunicationModel<CuraClinicalEmail> communicationModel,
                                                     DialogService dialogService, AsyncExecutor asyncExecutor,
                                                     TaskService taskService, UserContext userContext,
                                                     boolean visualizeCommunication) {
        // Three positional slots of the superclass constructor receive null here, one more than
        // the care-communication item passes.
        super(navigationService, resourceManager, communicationModel, dialogService, asyncExecutor, null,
                null, null, userContext, visualizeCommunication);

        // The wrapper carries the email status that decides whether the type label changes.
        CuraClinicalEmail clinicalEmailMessageWrapper = communicationModel.getMessageWrapper();

        // The status is compared by enum identity, so only CORRECTION alters the label; any other
        // status, or none, leaves it as the superclass set it.
        if(clinicalEmailMessageWrapper.getEmailStatus() == ClinicalEmailStatusValueSet.CORRECTION) {
            // For example, a type value of "Clinical email" becomes "Clinical email - " followed
            // by the text that resourceManager returns for the status's code.
            typeModel.setValue(typeModel.getValue() + " - " + resourceManager.getResource(clinicalEmailMessageWrapper.getEmailStatus().getCode()));
        }
    }
}
