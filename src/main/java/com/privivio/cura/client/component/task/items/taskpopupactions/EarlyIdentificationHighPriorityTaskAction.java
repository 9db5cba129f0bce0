/*
 * Popup action that toggles the high-priority mark of an early-identification task. The caption is
 * chosen once from isPriority: the unmark text when the task is already a priority, the mark text
 * otherwise. execute() converts the id to the Kotlin service's id type and calls the toggle
 * through the simple task service in an async task under a busy lock.
 */
package com.privivio.cura.client.component.task.items.taskpopupactions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.util.BusyLock;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.OrderedPopupAction;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

public class EarlyIdentificationHighPriorityTaskAction extends DefaultPopupAction implements OrderedPopupAction {
    private final boolean isPriority;
    private DialogService dialogService;
    private AsyncExecutor asyncExecutor;
    private IdDt taskId;
    private ResourceManager resourceManager;
    private final ISimpleTaskServiceAPI simpleTaskService;

    public EarlyIdentificationHighPriorityTaskAction(boolean isPriority, IdDt taskId, ResourceManager resourceManager, DialogService dialogService, AsyncExecutor asyncExecutor,
                                                     ISimpleTaskServiceAPI simpleTaskService) {
        // Only the caption depends on isPriority. The call in execute() is a toggle that does not
        // receive the flag, so the flag decides the text but not the effect.
        super(resourceManager.getResource(isPriority ? "earlyidentification_unmark_as_highpriority" : "earlyidentification_mark_as_highpriority"));
        this.isPriority = isPriority;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.taskId = taskId;
        this.resourceManager = resourceManager;
        this.simpleTaskService = simpleTaskService;
    }


    @Override
    public void execute() {
        BusyLock lock = dialogService.busyLock();
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(this.getClass(),lock) {
            @Override
            public Void runBackground() throws PlatformServiceException {
                // KotlinHelper converts the HAPI IdDt into the id type that ISimpleTaskServiceAPI
                // expects.
                simpleTaskService.toggleTaskPriority(KotlinHelper.convertToKotlinId(taskId));
                return null;
            }
        });
    }

    @Override
    public Integer sortNumber() {
        // The sort position is the MARK_AS_HIGH_PRIORITY ordinal in TaskPopupActionsOrder.
        return TaskPopupActionsOrder.MARK_AS_HIGH_PRIORITY.ordinal();
    }
}
