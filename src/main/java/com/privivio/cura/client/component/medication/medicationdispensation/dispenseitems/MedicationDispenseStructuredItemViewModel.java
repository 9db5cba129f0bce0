/*
 * Backs one row for a structured medication order in the dispensation list. In an editable list, a
 * dispense press triggers an asynchronous lookup of the order's active effectuations. The result
 * leads either straight to the structured dispense dialog or first to an effectuation selection
 * dialog. Those dialogs report back through the two callback objects returned by the getters,
 * which record a full or partial dispense, reset the order, or reopen selection. In read-only mode
 * a press opens the dispense dialog only to view it. The popup menu puts a move-to-non-structured
 * action ahead of the inherited actions when allowed.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dispenseitems;

import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDispensationViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationDialogCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredMedicationDispenseDialogCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredMedicationDispenseDialogModel;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredMedicationDispenseDialogModel.Mode;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog.StructuredMedicationDispenseDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.prescription.ShoppingBasketReminderListModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationEffectuationUtil;
import com.privivio.cura.client.core.service.fhir.model.PeriodModel;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderDispensedState;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispensesState;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredMedicationDispense;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MedicationDispenseStructuredItemViewModel extends AbstractMedicationDispenseItemViewModel {

    /**
     * Only used to check whether a single found effectuation has a conversion factor, which
     * decides if the selection dialog can be skipped.
     */
    private final MedicationEffectuationUtil effectuationUtil = new MedicationEffectuationUtil();
    private final StructuredMedicationDispenseDialogService structuredDialogService;
    private final SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;
    private final DialogService dialogService;
    private final MedicationDispenseService medicationDispenseService;
    private final AsyncExecutor asyncExecutor;
    /**
     * Both callbacks are created once here, so the getters always return the same instance for the
     * dialogs to report to.
     */
    private final DispenseDialogCallback dispenseDialogCallback;
    private final EffectuationDialogCallback effectuationDialogCallback;

    public MedicationDispenseStructuredItemViewModel(NavigationService navigationService,
            ResourceManager resourceManager,
            MedicationDispensationViewModel parentViewModel,
            CitizenContext citizenContext,
            UserContext userContext,
            StructuredMedicationDispenseDialogService structuredDialogService,
            SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService,
            DialogService dialogService,
            MedicationDispenseService medicationDispenseService,
            ShoppingBasketReminderListModel shoppingBasketReminderListModel,
            AsyncExecutor asyncExecutor) {
        super(navigationService, resourceManager, parentViewModel, citizenContext, userContext, shoppingBasketReminderListModel);
        this.structuredDialogService = structuredDialogService;
        this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
        this.dialogService = dialogService;
        this.medicationDispenseService = medicationDispenseService;
        this.asyncExecutor = asyncExecutor;
        this.dispenseDialogCallback = new DispenseDialogCallback();
        this.effectuationDialogCallback = new EffectuationDialogCallback();
    }

    /**
     * Whoever opens the structured dispense dialog must be handed this object, or the dialog's
     * outcome never reaches this row.
     */
    public StructuredMedicationDispenseDialogCallback getDispenseDialogCallback() {
        return dispenseDialogCallback;
    }

    @Override
    protected List<PopupAction> createActions() {
        // Built fresh on each call so isEnable reflects the order's current state; it goes before
        // the inherited actions.
        MoveToNonStructuredAction moveToNonStructuredAction = new MoveToNonStructuredAction();
        List<PopupAction> actions = new ArrayList<>();
        if (moveToNonStructuredAction.isEnable()) {
            actions.add(moveToNonStructuredAction);
        }
        actions.addAll(super.createActions());

        return actions;
    }

    public SelectEffectuationDialogCallback getEffectuationDialogCallback() {
        return effectuationDialogCallback;
    }

    @Override
    protected void dispensePressedAction() {
        // The whole press is ignored when the inherited dosage-bag check reports nothing left to
        // dispense. The CANNOT_DISPENSE check comes before the read-only check, so that
        // information dialog appears in read-only mode too.
        if (!isDosageBagDispensedAndNothingToDispense()) {
            if (medicationDispense.getDispensedState() == MedicationOrderDispensedState.CANNOT_DISPENSE) {
                dialogService.showInformation(resourceManager.getResource("medicationdispense_cannot_dispense"),
                        resourceManager.getResource("medicationdispense_cannot_dispense_title"),
                        resourceManager.getResource("ok_button"));
            } else {
                if (!parentViewModel.isReadOnly()) {
                    switch (medicationDispense.getDispensedState()) {
                        // PARTIALLY_DISPENSED is handled like NOT_DISPENSED, so a partly dispensed
                        // order can be dispensed again. The selection dialog is not forced.
                        case NOT_DISPENSED:
                        case PARTIALLY_DISPENSED:
                            dispense(false);
                            break;
                        case DISPENSED:
                            // DISPENSED goes through the reset dialog, while HANDLED is reset at
                            // once without a dialog.
                            resetDispense();
                            break;
                        case HANDLED:
                            doResetDispense();
                            break;
                        default:
                            throw new IllegalArgumentException("Unhandled state: " + medicationDispense.getState());
                    }
                } else if (medicationDispense.getState() == null) {
                    show();
                } else {
                    // In read-only mode only valid orders open the dispense dialog
                    switch (medicationDispense.getState()) {
                        case VALID:
                            show();
                            break;
                        case CHANGED:
                        case DISCONTINUED:
                        case NEW:
                            break;
                        default:
                            throw new IllegalArgumentException("Unhandled state: " + medicationDispense.getState());
                    }
                }
            }
        }
    }

    /**
     * A discontinued order is marked HANDLED at once, with no service call and no dialog.
     * Otherwise the flag is carried through the asynchronous lookup into
     * dispenseWithEffectuations.
     */
    protected void dispense(boolean forceShowSelectEffectuationDialog) {
        if (medicationDispense.getState() == MedicationOrderWithDispensesState.DISCONTINUED) {
            medicationDispense.setDispensedState(MedicationOrderDispensedState.HANDLED);
            dispenseUpdated();
        } else {
            asyncExecutor.executeAsyncTask(new FindEffectuationsAndDispenseTask(forceShowSelectEffectuationDialog));
        }
    }

    private void dispenseWithEffectuations(Collection<MedicationEffectuation> effectuations, boolean forceShowSelectEffectuationDialog) {
        // The selection dialog is skipped only when selection is not forced, exactly one
        // effectuation was found, and it has a conversion factor. Two effectuations, or one
        // without a factor, or an empty collection, all lead to the selection dialog. The
        // effectuation chosen there comes back through EffectuationDialogCallback.
        if (!forceShowSelectEffectuationDialog
                && effectuations.size() == 1
                && effectuationUtil.hasAutomaticOrManualConversionFactor(effectuations.iterator().next())) {
            dispenseWithEffectuation(effectuations.iterator().next());
        } else {
            SelectEffectuationForDispenseDialogModel selectEffectuationForDispenseDialog = new SelectEffectuationForDispenseDialogModel(effectuations, medicationDispense.getMedicationOrder().getId(), false, false, false);
            selectEffectuationForDispenseDialogService.showDialog(selectEffectuationForDispenseDialog);
        }
    }

    private void dispenseWithEffectuation(MedicationEffectuation effectuation) {
        // Opens the dialog in DISPENSE mode for the chosen effectuation; the outcome arrives
        // through DispenseDialogCallback.
        StructuredMedicationDispenseDialogModel dispenseDialogModel = createDispenseDialogModel(Mode.DISPENSE, effectuation);
        structuredDialogService.showDialog(dispenseDialogModel);
    }

    /**
     * Only opens the dialog in RESET_DISPENSE mode. The order changes once the dialog calls
     * resetDispense on DispenseDialogCallback.
     */
    protected void resetDispense() {
        StructuredMedicationDispenseDialogModel resetDispense = createDispenseDialogModel(Mode.RESET_DISPENSE, null);
        structuredDialogService.showDialog(resetDispense);
    }

    protected void show() {
        // A NEVER_EDITABLE parent gives SHOW_DISPENSE; any other parent mode gives READ_ONLY.
        StructuredMedicationDispenseDialogModel showDispenseDialog = createDispenseDialogModel(parentViewModel.getMode() == DialogViewModel2.DialogMode.NEVER_EDITABLE ? Mode.SHOW_DISPENSE : Mode.READ_ONLY, null);
        structuredDialogService.showDialog(showDispenseDialog);
    }

    /**
     * A new PeriodModel is built from the parent's current dispense period on each call. The
     * effectuation is null for the reset and show modes.
     */
    private StructuredMedicationDispenseDialogModel createDispenseDialogModel(StructuredMedicationDispenseDialogModel.Mode mode, MedicationEffectuation effectuation) {
        MedicationDispensePeriod medicationDispensePeriod = parentViewModel.getMedicationDispensePeriod();
        return new StructuredMedicationDispenseDialogModel(medicationDispense,
                new PeriodModel(medicationDispensePeriod.getPeriodStart(), medicationDispensePeriod.getPeriodEnd()),
                effectuation,
                mode);
    }

    /**
     * The dispense is passed to addDispense without checking for earlier ones, so a previously
     * partly dispensed order can receive its final dispense here.
     */
    private void doDispense(StructuredMedicationDispense dispense) {
        medicationDispense.setDispensedState(MedicationOrderDispensedState.DISPENSED);
        medicationDispense.addDispense(dispense);
        dispenseUpdated();
    }

    private void doPartialDispense(StructuredMedicationDispense dispense) {
        // PARTIALLY_DISPENSED keeps the order in a state that the next press sends back into the
        // dispense flow.
        medicationDispense.setDispensedState(MedicationOrderDispensedState.PARTIALLY_DISPENSED);
        medicationDispense.addDispense(dispense);
        dispenseUpdated();
    }

    private class EffectuationDialogCallback implements SelectEffectuationDialogCallback {

        @Override
        public void effectuationSelected(MedicationEffectuation effectuation) {
            dispenseWithEffectuation(effectuation);
        }

    }

    /**
     * The medicationDispense parameters of resetDispense and selectEffectuation shadow the field
     * and are not used, so every outcome applies to this row's own order.
     */
    private class DispenseDialogCallback implements StructuredMedicationDispenseDialogCallback {

        @Override
        public void dispense(StructuredMedicationDispense dispense) {
            doDispense(dispense);
        }

        @Override
        public void resetDispense(MedicationOrderWithDispenses medicationDispense) {
            doResetDispense();
        }

        @Override
        public void selectEffectuation(MedicationOrderWithDispenses medicationDispense) {
            // The outer name is needed because this class's own
            // dispense(StructuredMedicationDispense) hides dispense(boolean). Passing true forces
            // the selection dialog even when one effectuation with a conversion factor exists.
            MedicationDispenseStructuredItemViewModel.this.dispense(true);
        }

        @Override
        public void partialDispense(StructuredMedicationDispense dispense) {
            doPartialDispense(dispense);
        }

    }

    private class FindEffectuationsAndDispenseTask extends CuraProgressAsyncTask2<Collection<MedicationEffectuation>> {

        private final boolean forceShowSelectEffectuationDialog;

        public FindEffectuationsAndDispenseTask(boolean forceShowSelectEffectuationDialog) {
            // The dialog service's busy lock is passed to the task's base class while the lookup
            // runs.
            super(dialogService.busyLock());
            this.forceShowSelectEffectuationDialog = forceShowSelectEffectuationDialog;
        }

        @Override
        public Collection<MedicationEffectuation> runBackground() throws ServiceException {
            // The lookup is keyed by the order id; its result is handed to onSuccess below.
            return medicationDispenseService.findActiveEffectuationsForDispensedOrder(medicationDispense.getMedicationOrder().getId(), false);
        }

        @Override
        public void onSuccess(Collection<MedicationEffectuation> effectuations) {
            dispenseWithEffectuations(effectuations, forceShowSelectEffectuationDialog);
        }

    }

    private class MoveToNonStructuredAction extends DefaultPopupAction {

        public MoveToNonStructuredAction() {
            super(resourceManager.getResource("medication_dispense_move_to_non_structured"));
        }

        @Override
        public boolean isEnable() {
            // The move is offered only for an undispensed order in an editable list whose dosage
            // has not been dispensed. A partly dispensed order, for instance, cannot be moved.
            return medicationDispense.getDispensedState() == MedicationOrderDispensedState.NOT_DISPENSED
                    && !parentViewModel.getReadOnlyViewModel().isReadOnly()
                    && !medicationDispense.isDosageDispensed();
        }

        @Override
        public void execute() {
            // The parent performs the move, given this row's order.
            parentViewModel.moveStructuredOrderToNonStructured(medicationDispense);
        }

    }

}
