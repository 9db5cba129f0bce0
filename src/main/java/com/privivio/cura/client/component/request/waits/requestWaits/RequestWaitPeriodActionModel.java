/*
 * Supplies the per-item menu actions and the add-button callback for the waiting-period list, each
 * bound to the navigation, dialog and bus services passed in. Edit and finish both open the
 * WAITING_PERIOD_EDIT screen for a result under EDIT_WAIT_REQUEST_CODE and differ only in the
 * parameter type they send. Adding opens the same screen with an empty create parameter under
 * CREATE_WAIT_REQUEST_CODE. Deleting takes two steps: the popup action shows a confirmation
 * dialog, and only its positive action posts a RequestWaitingPeriodDeletedEvent on the bus, which
 * the overview view model receives in order to drop the item.
 */
package com.privivio.cura.client.component.request.waits.requestWaits;

import com.privivio.cura.client.component.request.waits.CreateWaitPeriodNavigationParameter;
import com.privivio.cura.client.component.request.waits.EditWaitPeriodNavigationParameter;
import com.privivio.cura.client.component.request.waits.FinishWaitPeriodNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;

/**
 * Model for the list waits context/overflow menu
 */
public class RequestWaitPeriodActionModel implements CuraBusUser {
    /* Resources */
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final CuraBus curaBus;

    public RequestWaitPeriodActionModel(final CuraBus curaBus, final ResourceManager resourceManager, final NavigationService navigationService,
            final DialogService dialogService) {

        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.curaBus = curaBus;
    }

    @Override
    public void unregister() {
        curaBus.unregisterReceiver(this);
    }

    /* ___________________________________________ update wait __________________________________________ */

    public class DeleteWaitAfterPromptAction extends DefaultPopupAction {
        private final RequestWaitPeriodItemViewModel item;

        public DeleteWaitAfterPromptAction(RequestWaitPeriodItemViewModel item) {
            // The menu label is looked up from resources when the action is built, so it stays
            // fixed for the life of this action.
            super(resourceManager.getResource("delete_imperative"));
            this.item = item;
        }

        @Override
        public void execute() {
            // The string arguments are resource keys for the dialog text and buttons. Nothing is
            // deleted here; deletion waits until the user confirms through DeleteWaitAction.
            dialogService.showConfirmation("delete_wait_message", "delete_wait_title", "delete_wait_button_yes", "delete_wait_button_no",
                    new DeleteWaitAction(item));

        }

    }

    /**
     * Runs only as the confirmed answer to the delete prompt and just broadcasts the item. The
     * receiver then removes it from its list by equality rather than by identity.
     */
    public class DeleteWaitAction implements PositiveAction {
        private final RequestWaitPeriodItemViewModel item;

        public DeleteWaitAction(RequestWaitPeriodItemViewModel item) {
            this.item = item;
        }

        @Override
        public void execute() {
            curaBus.notifyChanged(new RequestWaitingPeriodDeletedEvent(item));
        }

    }

    public class EditWaitAction extends DefaultPopupAction {
        private final RequestWaitPeriodItemViewModel item;

        public EditWaitAction(final RequestWaitPeriodItemViewModel requestWaitingPeriodItemViewModel) {
            super(resourceManager.getResource("edit_imperative"));
            this.item = requestWaitingPeriodItemViewModel;
        }

        @Override
        public void execute() {
            // Passes the item's current underlying model, so an edit after an earlier update
            // starts from the updated values. The result comes back tagged with
            // EDIT_WAIT_REQUEST_CODE.
            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.WAITING_PERIOD_EDIT),
                    new EditWaitPeriodNavigationParameter(item.getWaitingPeriod()), RequestWaitingPeriodOverviewViewModel.EDIT_WAIT_REQUEST_CODE);
        }

        public RequestWaitPeriodItemViewModel getItem() {
            return item;
        }
    }

    public class FinishWaitAction extends DefaultPopupAction {
        private final RequestWaitPeriodItemViewModel item;

        public FinishWaitAction(final RequestWaitPeriodItemViewModel requestWaitingPeriodItemViewModel) {
            super(resourceManager.getResource("finish_imperative"));
            this.item = requestWaitingPeriodItemViewModel;
        }

        @Override
        public void execute() {
            // Uses the same target and request code as EditWaitAction. The
            // FinishWaitPeriodNavigationParameter is the only difference, so the edit screen must
            // tell the two apart by parameter type.
            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.WAITING_PERIOD_EDIT),
                    new FinishWaitPeriodNavigationParameter(item.getWaitingPeriod()), RequestWaitingPeriodOverviewViewModel.EDIT_WAIT_REQUEST_CODE);
        }

        public RequestWaitPeriodItemViewModel getItem() {
            return item;
        }
    }

    public class AddWaitsCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Does the same navigation as the overview view model's own add-button callback, with
            // the create request code.
            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.WAITING_PERIOD_EDIT),
                    new CreateWaitPeriodNavigationParameter(), RequestWaitingPeriodOverviewViewModel.CREATE_WAIT_REQUEST_CODE);
        }
    }

}
