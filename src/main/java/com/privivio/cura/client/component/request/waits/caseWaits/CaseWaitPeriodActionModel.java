/*
 * Supplies the popup actions offered on a single case wait period row and carries out what each
 * one does. Each action is an inner class, so it reads the resource manager, navigation service,
 * dialog service and bus held by the enclosing instance, and an item view model creates it through
 * that instance. Finishing and editing open the wait period edit screen for a result with request
 * code 102. Deleting first asks for confirmation and only then posts a deletion event on the bus,
 * which the overview uses to remove the row.
 */
package com.privivio.cura.client.component.request.waits.caseWaits;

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

public class CaseWaitPeriodActionModel {

    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final CuraBus curaBus;

    public CaseWaitPeriodActionModel(ResourceManager resourceManager, NavigationService navigationService, DialogService dialogService, CuraBus curaBus) {
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.curaBus = curaBus;
    }

    /**
     * Offered only for periods that have not ended. It opens the same edit screen as editing but
     * with a finish parameter, and it shares request code 102, so the returned item is handled as
     * a change.
     */
    public class FinishWaitAction extends DefaultPopupAction {
        private final CaseWaitPeriodItemViewModel item;

        public FinishWaitAction(CaseWaitPeriodItemViewModel item) {
            super(resourceManager.getResource("finish_imperative"));
            this.item = item;
        }

        @Override
        public void execute() {
                    navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.WAITING_PERIOD_EDIT),
                    new FinishWaitPeriodNavigationParameter(item.getWaitingPeriod()),
                    102);
        }

        public CaseWaitPeriodItemViewModel getItem() {
            return item;
        }
    }

    public class EditWaitAction extends DefaultPopupAction {
        private final CaseWaitPeriodItemViewModel item;

        public EditWaitAction(CaseWaitPeriodItemViewModel item) {
            super(resourceManager.getResource("edit_imperative"));
            this.item = item;
        }

        @Override
        public void execute() {
            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.WAITING_PERIOD_EDIT),
                    new EditWaitPeriodNavigationParameter(item.getWaitingPeriod()),
                    102);
        }

        public CaseWaitPeriodItemViewModel getItem() {
            return item;
        }
    }

    public class DeleteWaitAfterPromptAction extends DefaultPopupAction {
        private final CaseWaitPeriodItemViewModel item;

        public DeleteWaitAfterPromptAction(CaseWaitPeriodItemViewModel item) {
            super(resourceManager.getResource("delete_imperative"));
            this.item = item;
        }

        @Override
        public void execute() {
            // The DeleteWaitAction is handed to the confirmation dialog rather than run here, so
            // the delete event is posted only from that action's execute.
            dialogService.showConfirmation("delete_wait_message",
                    "delete_wait_title",
                    "delete_wait_button_yes",
                    "delete_wait_button_no",
                    new DeleteWaitAction(item));
        }
    }

    public class DeleteWaitAction implements PositiveAction {
        private final CaseWaitPeriodItemViewModel item;

        public DeleteWaitAction(CaseWaitPeriodItemViewModel item) {
           this.item = item;
        }

        @Override
        public void execute() {
            // The event carries the item view model itself, and the overview view model's
            // subscriber removes that item from its list.
            curaBus.notifyChanged(new CaseWaitingPeriodDeletedEvent(item));
        }
    }
}
