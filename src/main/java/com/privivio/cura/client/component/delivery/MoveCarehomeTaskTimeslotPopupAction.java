/*
 * Popup menu action that sends a care-home task to the activity-planning band screen so its time
 * slot can be changed. `execute` first looks up the task's related shift in a background task
 * under the dialog service's busy lock. If a shift is found, it navigates straight to the band
 * screen with that shift. If none is found, it first shows a warning confirmation and navigates
 * only after the user confirms, passing a null shift.
 */
package com.privivio.cura.client.component.delivery;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.activities.activityplanning.bandpicker.MoveBandNavigationParameter;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CanMoveCarehomeTaskService;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;

public class MoveCarehomeTaskTimeslotPopupAction extends DefaultPopupAction {
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final CanMoveCarehomeTaskService service;
    private final IdDt taskId;
    private final NavigationService navigationService;

    /**
     * The constructor puts `service` before `dialogService`, an order that differs from
     * `MoveCarehomeTaskDatePopupAction`.
     */
    public MoveCarehomeTaskTimeslotPopupAction(AsyncExecutor asyncExecutor, ResourceManager resourceManager,
                                           CanMoveCarehomeTaskService service, DialogService dialogService,
                                           NavigationService navigationService, IdDt taskId) {
        super(resourceManager.getResource("delivery_move_time")); //$NON-NLS-1$
        this.asyncExecutor = asyncExecutor;
        this.service = service;
        this.dialogService = dialogService;
        this.navigationService = navigationService;
        this.taskId = taskId;
    }

    @Override
    public void execute() {
        CuraProgressAsyncTask2<ActivityPlanningBandModel.Shift> relatedShift = new CuraProgressAsyncTask2<ActivityPlanningBandModel.Shift>(dialogService.busyLock()) {
            @Override
            public ActivityPlanningBandModel.Shift runBackground() throws ServiceException {
                // The service call runs off the UI thread. Its result, possibly null, is handed to
                // `onSuccess`.
                return service.getRelatedShiftForCareHomeTask(taskId);
            }

            @Override
            public void onSuccess(ActivityPlanningBandModel.Shift shift) {
                // A null shift means no related shift was found. Navigation then waits for the
                // user to accept the warning, and cancelling leaves the task unchanged.
                if (shift == null) {
                    dialogService.showConfirmation("task_delivery_overview_warning_message", //$NON-NLS-1$
                        "task_delivery_overview_warning_title", //$NON-NLS-1$
                        "task_delivery_overview_warning_confirm", //$NON-NLS-1$
                        "cancel_meaning_do_nothing",
                        () -> {
                            // `moveOtherResource` is given a null shift here because none was
                            // found.
                            MoveBandNavigationParameter p = MoveBandNavigationParameter.moveOtherResource(null, taskId);

                            // Both branches use request code 101, so whatever receives this
                            // navigation result must check for 101.
                            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ACTIVITY_PLANNING_ADD_BAND),
                                p, 101);
                        });
                } else {
                    // With a shift found, navigation proceeds without any prompt.
                    MoveBandNavigationParameter p = MoveBandNavigationParameter.moveOtherResource(shift, taskId);

                    navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ACTIVITY_PLANNING_ADD_BAND),
                        p, 101);
                }
            }
        };

        asyncExecutor.executeAsyncTask(relatedShift);
    }
}
