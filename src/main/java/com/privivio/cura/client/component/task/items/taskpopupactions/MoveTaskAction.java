/*
 * Popup action that opens the move-task screen for a task and decides where navigation goes once
 * that screen is done. Inside a citizen context it returns to the citizen context. Otherwise it
 * returns to the task overview, restored with the list type and grouping given to the constructor.
 * The short constructor defaults these to group tasks grouped by date interval.
 */
package com.privivio.cura.client.component.task.items.taskpopupactions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.task.overview.TaskOverviewDialogNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.OrderedPopupAction;

/**
 * {@link MoveTaskAction} action to move a task
 */
public class MoveTaskAction extends DefaultPopupAction implements OrderedPopupAction {
    private final IdDt taskId;
    /**
     * Used only outside a citizen context, to rebuild the task overview on return.
     */
    private final TaskOverviewListType listType;
    private final DefaultOverviewListGrouping listGrouping;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;

    public MoveTaskAction(String caption, IdDt taskId, CitizenContext citizenContext, NavigationService navigationService) {
        // Defaults to GROUP_TASKS grouped BY_DATE_INTERVAL, so the overview reopens in that layout
        // when this constructor is used.
        this(caption, taskId, TaskOverviewListType.GROUP_TASKS, DefaultOverviewListGrouping.BY_DATE_INTERVAL, citizenContext, navigationService);
    }

    public MoveTaskAction(String caption, IdDt taskId, TaskOverviewListType listType, DefaultOverviewListGrouping listGrouping, CitizenContext citizenContext, NavigationService navigationService) {
        super(caption);
        this.taskId = taskId;
        this.listType = listType;
        this.listGrouping = listGrouping;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
    }


    @Override
    public void execute() {
        NavigationTarget navigationTarget = new NavigationTarget(NavigationNameValue.MOVE_TASK);
        EditNavigationParameter navigationParameter = new EditNavigationParameter(taskId);

        // The context is checked when the action runs, not when it is built.
        if (citizenContext.isInCitizenContext()) {
            navigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT));
        } else {
            NavigationTarget navigateToAfterTarget = new NavigationTarget(NavigationNameValue.TASK_OVERVIEW);
            TaskOverviewDialogNavigationParameter dialogNavigationParameter = new TaskOverviewDialogNavigationParameter(listType, listGrouping, null);
            // Attaching the overview parameter to the after-target as its navigate-back parameter
            // lets the overview reopen with the stored list type and grouping.
            navigateToAfterTarget.setNavigateBackParameter(dialogNavigationParameter);
            navigationParameter.setNavigateToAfter(navigateToAfterTarget);
        }

        navigationService.navigate(navigationTarget, navigationParameter);
    }

    @Override
    public Integer sortNumber() {
        // The sort position is the MOVE_TASK ordinal in TaskPopupActionsOrder.
        return TaskPopupActionsOrder.MOVE_TASK.ordinal();
    }
}
