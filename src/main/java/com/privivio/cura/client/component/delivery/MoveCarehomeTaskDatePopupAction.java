/*
 * Popup menu action that lets the user choose a new date for a care-home task. `execute` opens a
 * date picker with confirmation on a date-only picker model seeded with the task's current date.
 * The confirm callback sends the chosen date to `CanMoveCarehomeTaskService` in a background task
 * held under the dialog service's busy lock. A null date from the picker means nothing is sent.
 */
package com.privivio.cura.client.component.delivery;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CanMoveCarehomeTaskService;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;

import java.util.Date;

public class MoveCarehomeTaskDatePopupAction extends DefaultPopupAction {
    /**
     * Created once per action with the current date. Each `execute` call passes this same picker
     * model to the dialog.
     */
    private final DatePickerWidgetViewModel viewModel;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final CanMoveCarehomeTaskService service;
    private final IdDt taskId;

    public MoveCarehomeTaskDatePopupAction(AsyncExecutor asyncExecutor, ResourceManager resourceManager,
                                       DialogService dialogService, CanMoveCarehomeTaskService service, IdDt taskId, Date currentDate) {
        // The popup entry's label comes from the `delivery_move_date` resource.
        super(resourceManager.getResource("delivery_move_date")); //$NON-NLS-1$
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.viewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, currentDate);
        this.service = service;
        this.taskId = taskId;
    }

    @Override
    public void execute() {
        // The strings passed here are resource keys for the title, confirm and cancel texts.
        dialogService.showDatePickerWithConfirmation("task_delivery_overview_move_date_title", //$NON-NLS-1$
            "task_delivery_overview_move_date_ok", "cancel_meaning_do_nothing", viewModel, //$NON-NLS-1$ //$NON-NLS-2$
            new MoveDateCallbackAction(dialogService, asyncExecutor, service, taskId));
    }

    /**
     * Static, so the callback holds only the four values it needs and no reference to the
     * enclosing action.
     */
    private static final class MoveDateCallbackAction implements ConfirmActionWithValue<Date> {
        private final DialogService dialogService;
        private final AsyncExecutor asyncExecutor;
        private final CanMoveCarehomeTaskService service;
        private final IdDt taskId;

        public MoveDateCallbackAction(DialogService dialogService, AsyncExecutor asyncExecutor,
                                      CanMoveCarehomeTaskService service, IdDt taskId) {
            this.dialogService = dialogService;
            this.asyncExecutor = asyncExecutor;
            this.service = service;
            this.taskId = taskId;
        }

        @Override
        public void execute(final Date result) {
            // A null result skips the move entirely; no service call and no busy lock.
            if (result != null) {
                // No `onSuccess` is overridden, so after a successful move this action neither
                // refreshes nor navigates.
                CuraProgressAsyncTask2<Void> task = new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                    @Override
                    public Void runBackground() throws ServiceException {
                        service.moveDateOnCareHomeTask(taskId, result);
                        return null;
                    }
                };

                asyncExecutor.executeAsyncTask(task);
            }
        }
    }
}
