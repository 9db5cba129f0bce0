/*
 * Popup action that assigns a task to the logged-in practitioner. execute() takes a busy lock from
 * the dialog service and runs the assignment as an async task. That task reads the practitioner
 * from the user context and passes it, with the task id and the simple-task flag, to the task
 * service.
 */
package com.privivio.cura.client.component.task.items.taskpopupactions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.BusyLock;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.OrderedPopupAction;

public class AssignTaskAction extends DefaultPopupAction implements OrderedPopupAction {

    private DialogService dialogService;
    private AsyncExecutor asyncExecutor;
    private UserContext userContext;
    private TaskService taskService;
    private IdDt taskId;
    /**
     * Tells the task service whether taskId names a simple task; it is passed through unchanged.
     */
    private boolean isSimpleTask;

    public AssignTaskAction(IdDt taskId,
                            boolean isSimpleTask,
                            String taskAssignedToText,
                            DialogService dialogService,
                            AsyncExecutor asyncExecutor,
                            UserContext userContext,
                            TaskService taskService) {
        super(taskAssignedToText);
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.userContext = userContext;
        this.taskService = taskService;
        this.taskId = taskId;
        this.isSimpleTask = isSimpleTask;
    }

    @Override
    public void execute() {
        BusyLock busyLock = dialogService.busyLock();

        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(getClass(), busyLock) {

            @Override
            public Void runBackground() throws ServiceException {

                // The practitioner is read when the background task runs, not when the action is
                // created.
                Practitioner loggedInPractitioner = userContext.getPractitioner();
                taskService.assignTaskAutomatically(taskId, loggedInPractitioner, isSimpleTask);

                // No result is needed, and onSuccess is not overridden here, so nothing further
                // happens in this class after the assignment.
                return null;
            }
        });
    }

    @Override
    public Integer sortNumber() {
        // The sort position is the ASSIGN_TASK_TO_ME ordinal, so it follows the enum's order.
        return TaskPopupActionsOrder.ASSIGN_TASK_TO_ME.ordinal();
    }
}
