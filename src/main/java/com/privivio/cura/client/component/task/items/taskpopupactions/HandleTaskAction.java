/*
 * Popup action that marks a task as handled, optionally after a warning confirmation. It first
 * loads the task in the background, as a simple task or as an organizational task depending on the
 * isSimpleTask flag, then picks a path by the task's runtime type. Outgoing care communications
 * and listed MedCom letter types ask the user for a remark in a text dialog and pass it to
 * handleTask. Every other task is handled without a remark. Each background step takes its own
 * busy lock from the dialog service.
 */
package com.privivio.cura.client.component.task.items.taskpopupactions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.BaseTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.OrganizationalTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskOutgoingCareCommunication;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskOutgoingMedcomLetterCommunication;
import com.privivio.cura.client.core.util.BusyLock;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.OrderedPopupAction;
import com.privivio.cura.client.core.util.PositiveAction;

import java.util.EnumSet;
import java.util.Set;

public class HandleTaskAction extends DefaultPopupAction implements OrderedPopupAction {

    private DialogService dialogService;
    private AsyncExecutor asyncExecutor;
    /**
     * When true, execute() first shows a confirmation dialog and handles the task only if the user
     * confirms.
     */
    private boolean warnBeforHandlingTask;
    private boolean isSimpleTask;
    private TaskService taskService;
    private IdDt taskId;
    private ResourceManager resourceManager;

    public HandleTaskAction(String taskHandleText,
                            boolean warnBeforHandlingTask,
                            IdDt taskId,
                            boolean isSimpleTask,
                            DialogService dialogService,
                            AsyncExecutor asyncExecutor,
                            TaskService taskService,
                            ResourceManager resourceManager) {
        super(taskHandleText);
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.warnBeforHandlingTask = warnBeforHandlingTask;
        this.isSimpleTask = isSimpleTask;
        this.taskService = taskService;
        this.taskId = taskId;
        this.resourceManager = resourceManager;
    }

    @Override
    public void execute() {
        if (warnBeforHandlingTask) {
            // Handling runs only from the positive action; cancelling leaves the task untouched.
            dialogService.showConfirmation("task_handle_from_user_overview_warning_dialog_message",
                    "task_handle_from_user_overview_warning_dialog_title",
                    "ok_button",
                    "cancel_meaning_do_nothing",
                    new PositiveAction() {
                        @Override
                        public void execute() {
                            doHandle();
                        }
                    });
        } else {
            doHandle();
        }
    }

    private void doHandle() {

        BusyLock busyLock = dialogService.busyLock();
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Object>(this.getClass(), busyLock) {
            @Override
            public Object runBackground() throws ServiceException {
                // Returns Object because the two loaders return different task types; onSuccess
                // then dispatches on the actual class.
                return isSimpleTask ? taskService.getTaskById(taskId) : taskService.getOrganizationalTask(taskId);
            }

            @Override
            public void onSuccess(Object task) {
                // The MedCom letter check comes first, so letters are routed by their
                // communication type before the care-communication check is reached.
                if (task instanceof TaskOutgoingMedcomLetterCommunication) {
                    handleOutgoingMedcomLetterCommunicationTasks((TaskOutgoingMedcomLetterCommunication) task);
                    return;
                }

                if (task instanceof TaskOutgoingCareCommunication) {
                    handleWithRemark((TaskOutgoingCareCommunication) task);
                    return;
                }

                // Everything else, including every organizational task, goes straight to handling
                // without a remark.
                handleWithoutRemark();
            }
        });

    }

    private void handleOutgoingMedcomLetterCommunicationTasks(TaskOutgoingMedcomLetterCommunication medcomLetterTask) {
        // Communication types for which handling a letter needs a remark. For example, a
        // FORWARD_REFERRAL letter opens the remark dialog, while a letter of an unlisted type is
        // handled at once. The set is rebuilt on each call.
        Set<GenericCommunicationType> remarkNeeded = EnumSet.of(
                GenericCommunicationType.CLINICAL_EMAIL,
                GenericCommunicationType.REPORT_OF_ADMISSION_MANUAL,
                GenericCommunicationType.REPORT_OF_ADMISSION_AUTOMATIC,
                GenericCommunicationType.FORWARD_REFERRAL,
                GenericCommunicationType.FORWARD_MUNICIPALITY_REFERRAL,
                GenericCommunicationType.FORWARD_EMERGENCY_MUNICIPALITY_REFERRAL,
                GenericCommunicationType.FORWARD_REHABILITATION_PLAN,
                GenericCommunicationType.FS3_DATA_EXCHANGE_SET_LETTER
        );

        if (remarkNeeded.contains(medcomLetterTask.getGenericCommunicationType())) {
            handleWithRemark(medcomLetterTask);
        } else {
            handleWithoutRemark();
        }
    }

    private void handleWithoutRemark() {
        // Takes a fresh busy lock, and is created without the class argument that doHandle passes.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                if (isSimpleTask) {
                    // Simple tasks are loaded again by id here and passed to handleTask with a
                    // null remark.
                    BaseSimpleTask task = taskService.getTaskById(taskId);
                    taskService.handleTask(task, null);
                } else {
                    // Fetch the organizational task and mark it as handled.
                    OrganizationalTask organizationalTask = taskService.getOrganizationalTask(taskId);
                    // Organizational tasks do not go through handleTask; the handled status is set
                    // on the object and saved through updateTask.
                    organizationalTask.setTaskStatusHandled(true);
                    taskService.updateTask(organizationalTask);
                }

                return null;
            }
        });
    }

    private void handleWithRemark(final BaseTask task) {
        // Opens the remark dialog with an empty initial text; the callback receives the entered
        // remark.
        dialogService.showTextEditDialog(resourceManager.getResource("communication_handle_remark_title"),
                resourceManager.getResource("communication_handle_remark_ok"),
                resourceManager.getResource("communication_handle_remark_cancel"),
                resourceManager.getResource("communication_handle_remark_hint"),
                "",
                remark -> {
                    // When no remark comes back (null), the task stays unhandled; any non-null
                    // remark goes on to handleTask.
                    if (remark != null) {

                        asyncExecutor
                                .executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                                    @Override
                                    public Void runBackground() throws ServiceException {
                                        // Passes the task object loaded in doHandle, so handling
                                        // uses the state read before the dialog was shown.
                                        taskService.handleTask(task, remark);
                                        return null;
                                    }
                                });


                    }
                });
    }

    @Override
    public Integer sortNumber() {
        // The sort position is the MARK_AS_HANDLED ordinal in TaskPopupActionsOrder.
        return TaskPopupActionsOrder.MARK_AS_HANDLED.ordinal();
    }
}
