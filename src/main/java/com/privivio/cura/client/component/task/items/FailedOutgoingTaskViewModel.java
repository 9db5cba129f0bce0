/*
 * Shows an outgoing-communication task whose sending failed as a task item marked important. All
 * shared behaviour comes from OutgoingCommunicationTaskViewModel; the constructor only adjusts the
 * inherited highlight and action list after the superclass has set them up. A failure-details
 * action appears only when the model carries details, and a move-task action is always appended
 * after it.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.correspondence.ShowCorrespondenceFailureDetails;
import com.privivio.cura.client.component.task.items.models.OutgoingCommunicationTaskModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;

public class FailedOutgoingTaskViewModel extends OutgoingCommunicationTaskViewModel<OutgoingCommunicationTaskModel> {

    public FailedOutgoingTaskViewModel(NavigationService navigationService, CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService, ResourceManager resourceManager, TaskService taskService, UserContext userContext, CuraBus curaBus, DialogService dialogService, AsyncExecutor asyncExecutor, OutgoingCommunicationTaskModel model, OrganizationService organizationService, CitizenService citizenService, UserRoleService userRoleService) {
        // Must run first, because the lines below use the highlightViewModel and actions members
        // and the model field that the superclass provides.
        super(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, curaBus, dialogService, asyncExecutor, model, organizationService, citizenService, userRoleService);

        // Sets the highlight after super() returns, so this value replaces whatever highlight the
        // superclass chose.
        highlightViewModel.setValue(ItemHighlightType.IMPORTANT);

        // Without failure details there is nothing to display, so the details action is left out
        // entirely instead of being shown empty.
        if (model.hasFailureDetails()) {
            actions.add(new ShowCorrespondenceFailureDetails(resourceManager, model.getFailureDetails(), dialogService));
        }

        // Added last, so when details exist the move action follows the failure-details action in
        // the list; it targets the task id taken from the inherited model.
        actions.add(createMoveTaskAction(resourceManager.getResource("task_menu_item_move_task"), this.model.getTaskId()));
    }
}
