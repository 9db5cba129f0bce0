/*
 * Item view model for a single outgoing care communication in a citizen's correspondence list. It
 * reuses everything from CitizenGenericCommunicationItemViewModel and adds only a category value.
 * The category is derived from the model and a category value set by CorrespondenceHelper.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import com.privivio.cura.client.component.correspondence.CorrespondenceHelper;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.communication.carecommunication.OutgoingCareCommunicationModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.realvaluesets.CareCommunicationCategoryType;

public class CitizenOutgoingCareCommunicationItemViewModel extends CitizenGenericCommunicationItemViewModel {

    /**
     * The value set parameter keeps its incoming-prefixed name but is used here to resolve the
     * category of an outgoing model.
     */
    public CitizenOutgoingCareCommunicationItemViewModel(NavigationService navigationService,
            ResourceManager resourceManager,
            OutgoingCareCommunicationModel outgoingCareCommunicationModel,
            DialogService dialogService, AsyncExecutor asyncExecutor,
            TaskService taskService,
            UserContext userContext,
            ValueSet<CareCommunicationCategoryType> incomingCareCommunicationCategoryTypeValueSet,
            boolean readOnly) {
        // Passes null for the two parent arguments between asyncExecutor and taskService. The
        // rehabilitation-plan subclass fills the first of these with a discharge summary model.
        super(navigationService, resourceManager, outgoingCareCommunicationModel, dialogService, asyncExecutor, null, null,
                taskService, userContext, readOnly);

        // Runs after super returns, so it relies on categoryModel already being created by the
        // parent constructor.
        categoryModel.setValueAndChangeVisibility(CorrespondenceHelper.getOutgoingCareCommunicationCategory(outgoingCareCommunicationModel,
                incomingCareCommunicationCategoryTypeValueSet));
    }
}
