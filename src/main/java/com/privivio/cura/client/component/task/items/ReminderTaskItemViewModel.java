/*
 * Presents a reminder task as a card with a fixed localized title and the reminder text from the
 * model, plus a popup action list. The edit action is offered only inside a citizen context; the
 * move action is always offered after it. A click opens the dedicated reminder-task page when the
 * citizen context is correct, and otherwise falls back to the base click behaviour. The overview
 * target used by that fallback is the citizen overview page.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.task.items.models.ReminderTaskModel;
import com.privivio.cura.client.component.task.items.taskpopupactions.EditReminderTaskAction;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class ReminderTaskItemViewModel extends AbstractSimpleTaskViewModel<ReminderTaskModel> {

    /**
     * Both labels are initialised at declaration, so they already exist when the constructor body
     * runs after super. They are filled only by the setValue calls below.
     */
    private final LabelWidgetViewModel textModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final LabelWidgetViewModel titleModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());

    public ReminderTaskItemViewModel(NavigationService navigationService,
                                     CitizenContext citizenContext,
                                     CitizenSwitcherService citizenSwitcherService,
                                     ResourceManager resourceManager,
                                     TaskService taskService,
                                     UserContext userContext,
                                     CuraBus curaBus,
                                     DialogService dialogService,
                                     AsyncExecutor asyncExecutor,
                                     ReminderTaskModel model,
                                     OrganizationService organizationService,
                                     CitizenService citizenService,
                                     UserRoleService userRoleService) {
        super(navigationService,
              citizenContext,
              citizenSwitcherService,
              resourceManager,
              taskService,
              userContext,
              curaBus,
              dialogService,
              asyncExecutor,
              model,
              organizationService,
              citizenService,
              userRoleService);

        textModel.setValue(model.getText());
        // The title does not depend on the model: every reminder card shows the same resource
        // text.
        titleModel.setValue(resourceManager.getResource("task_reminder_card_item_title"));

        // The edit action needs a citizen context. Outside one the action list holds only the move
        // action; inside one it holds edit first, then move.
        if (citizenContext.isInCitizenContext()) {
            this.actions.add(new EditReminderTaskAction(model.getTaskId(),
                                                        navigationService,
                                                        resourceManager));
        }

        // The move action is added regardless of context and always last, so it comes after the
        // edit action when both are present.
        actions.add(createMoveTaskAction(resourceManager.getResource("task_menu_item_move_task"), model.getTaskId()));
    }

    public LabelWidgetViewModel getTitleModel() {
        return titleModel;
    }

    public LabelWidgetViewModel getTextModel() {
        return textModel;
    }

    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        return CitizenOverviewPageViewModel.class;
    }

    /**
     * Overrides the base click so that reminders open their own page instead of the generic
     * overview.
     */
    @Override
    public void onItemClick() {
        if (isInCorrectCitizenContext()) {
            // The task id is passed as a read-only parameter, and CITIZEN_CONTEXT is given as the
            // navigate-after target for this navigation.
            navigationService.navigate(new NavigationTarget(NavigationNameValue.REMINDER_TASK),
                                       new ReadOnlyNavigationParameter(model.getTaskId()).setNavigateToAfter(
                                               NavigationNameValue.CITIZEN_CONTEXT));
            // The return stops the base click handling from also running after the reminder page
            // has been opened.
            return;
        }
        // When not in the correct citizen context, the base implementation decides what to do.
        super.onItemClick();
    }

}
