/*
 * Item view model for one incoming rehabilitation plan in a citizen's correspondence list. It
 * hands the shared fields to CitizenGenericCommunicationItemViewModel, including a discharge
 * summary model. It then shows a localized subtype label when the wrapped CuraRehabilitationPlan
 * carries a recognized subtype.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.DischargeSummaryModel;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;

public class CitizenRehabilitationPlanItemViewModel extends CitizenGenericCommunicationItemViewModel {
    /**
     * messageModel must not be null and must return a non-null wrapper, because both are
     * dereferenced right after the super call.
     */
    public CitizenRehabilitationPlanItemViewModel(NavigationService navigationService,
            ResourceManager resourceManager,
            IncomingCommunicationModel<CuraRehabilitationPlan> messageModel,
            DialogService dialogService,
            AsyncExecutor asyncExecutor,
            DischargeSummaryModel dischargeSummaryModel,
            TaskService taskService,
            UserContext userContext,
            boolean isReadOnly) {
        super(navigationService, resourceManager, messageModel, dialogService, asyncExecutor, dischargeSummaryModel, null,
                taskService, userContext, isReadOnly);
        CuraRehabilitationPlan message = messageModel.getMessageWrapper();
        // Switching on a null enum value throws a NullPointerException in Java. This check makes a
        // plan without a subtype simply skip the subtype label.
        if (message.getSubType() != null) {
            // Only BASIC and ADVANCED are handled, and there is no default branch. Any other
            // subtype value leaves subTypeModel exactly as the parent constructor left it.
            switch (message.getSubType()) {
                case BASIC -> {
                    // The label text comes from ResourceManager under a fixed key. The model is
                    // then made visible and enabled so the view shows it.
                    subTypeModel.setValue(resourceManager.getResource("rehabilitation_plan_subtype_basic"));
                    subTypeModel.setVisibleAndEnabled();
                }
                case ADVANCED -> {
                    subTypeModel.setValue(resourceManager.getResource("rehabilitation_plan_subtype_advanced"));
                    subTypeModel.setVisibleAndEnabled();
                }
            }
        }
    }
}
