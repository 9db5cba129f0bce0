/*
 * Popup action, captioned with the edit text, that opens the reminder-task editor for a given task
 * id and asks navigation to return to citizen context afterwards. It makes no service calls
 * itself; its only work is one navigation request built in execute().
 */
package com.privivio.cura.client.component.task.items.taskpopupactions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.OrderedPopupAction;

/**
 * {@link EditReminderTaskAction} action to edit a reminder task.
 */
public final class EditReminderTaskAction extends DefaultPopupAction implements OrderedPopupAction {
    private IdDt taskId;
    private NavigationService navigationService;

    public EditReminderTaskAction(IdDt taskId, NavigationService navigationService, ResourceManager resourceManager) {
        super(resourceManager.getResource("edit_imperative"));
        this.taskId = taskId;
        this.navigationService = navigationService;
    }

    @Override
    public void execute() {
        NavigationTarget navigationTarget = new NavigationTarget(NavigationNameValue.REMINDER_TASK);
        EditNavigationParameter navigationParameter = new EditNavigationParameter(taskId);
        // The return target is always citizen context, whereas MoveTaskAction chooses its return
        // target from the current context.
        navigationParameter.setNavigateToAfter(NavigationNameValue.CITIZEN_CONTEXT);

        navigationService.navigate(navigationTarget, navigationParameter);
    }

    @Override
    public Integer sortNumber() {
        // The sort position is the EDIT ordinal in TaskPopupActionsOrder.
        return TaskPopupActionsOrder.EDIT.ordinal();
    }
}
