/*
 * A list item for an incoming care communication wrapped as MedcomCareCommunication, built on the
 * generic communication item, that also fills in a category derived from a category value set.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import com.privivio.cura.client.component.correspondence.CorrespondenceHelper;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.realvaluesets.CareCommunicationCategoryType;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;

public class CitizenIncomingCareCommunicationItemViewModel extends CitizenGenericCommunicationItemViewModel {
    public CitizenIncomingCareCommunicationItemViewModel(NavigationService navigationService, ResourceManager resourceManager,
                                                         IncomingCommunicationModel<MedcomCareCommunication> communicationModel,
                                                         DialogService dialogService, AsyncExecutor asyncExecutor, TaskService taskService,
                                                         UserContext userContext,
                                                         ValueSet<CareCommunicationCategoryType> careCommunicationCategoryValueSet,
                                                         boolean visualizeCommunication) {
        // Two positional slots of the generic item's constructor receive null here, while
        // taskService and userContext are forwarded; if the superclass signature changes, these
        // positions must be checked again.
        super(navigationService, resourceManager, communicationModel, dialogService, asyncExecutor, null, null, taskService,
                userContext, visualizeCommunication);
        // Java requires super() to run first, so the superclass's categoryModel is set only after
        // the generic item is built; CorrespondenceHelper derives the category from this
        // communication and the given value set, and the model then takes that value and adjusts
        // its visibility.
        categoryModel.setValueAndChangeVisibility(CorrespondenceHelper.getIncomingCareCommunicationCategory(communicationModel, careCommunicationCategoryValueSet));
    }
}
