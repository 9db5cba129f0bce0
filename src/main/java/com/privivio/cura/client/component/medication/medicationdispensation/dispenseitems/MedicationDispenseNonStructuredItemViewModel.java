/*
 * Backs one row for a non-structured medication order in the dispensation list, and turns presses
 * of its dispense control into state changes on the order held in medicationDispense. A press on
 * an undispensed order attaches a single non-structured dispense covering the parent's dispense
 * period. A press on a dispensed or handled order resets it. A discontinued order is only marked
 * HANDLED. Nothing happens while the parent view model is read-only. The row's popup menu puts a
 * move-to-structured action ahead of the inherited actions when that action's conditions hold.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dispenseitems;

import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDispensationViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.prescription.ShoppingBasketReminderListModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderDispensedState;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispensesState;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.NonStructuredMedicationDispense;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;

import java.util.ArrayList;
import java.util.List;

public class MedicationDispenseNonStructuredItemViewModel extends AbstractMedicationDispenseItemViewModel {

    /**
     * Used only to show the information dialog for orders in CANNOT_DISPENSE state.
     */
    private final DialogService dialogService;

    public MedicationDispenseNonStructuredItemViewModel(NavigationService navigationService,
            MedicationDispensationViewModel parentViewModel,
            ResourceManager resourceManager,
            CitizenContext citizenContext,
            UserContext userContext,
            ShoppingBasketReminderListModel shoppingBasketReminderListModel,
            DialogService dialogService) {
        super(navigationService, resourceManager, parentViewModel, citizenContext, userContext, shoppingBasketReminderListModel);
        this.dialogService = dialogService;
    }

    @Override
    protected List<PopupAction> createActions() {
        // A new action is built on every call, so isEnable is checked against the order's state at
        // that moment and the action is left out once those conditions stop holding.
        MoveToStructuredAction moveToStructuredAction = new MoveToStructuredAction();
        List<PopupAction> actions = new ArrayList<>();
        if (moveToStructuredAction.isEnable()) {
            actions.add(moveToStructuredAction);
        }
        actions.addAll(super.createActions());

        return actions;
    }

    /**
     * Both branches end in dispenseUpdated. A discontinued order goes to HANDLED without any
     * dispense record. For any other order exactly one dispense is expected, so an order that
     * already carries dispenses is rejected with IllegalStateException. createDispense runs before
     * that check, so in that case the built dispense is simply discarded.
     */
    protected void dispense() {
        if (medicationDispense.getState() == MedicationOrderWithDispensesState.DISCONTINUED) {
            medicationDispense.setDispensedState(MedicationOrderDispensedState.HANDLED);
        } else {
            NonStructuredMedicationDispense dispense = createDispense();
            if (!medicationDispense.getDispenses().isEmpty()) {
                throw new IllegalStateException("Should not have any dispenses in current state " + medicationDispense.getState());
            }
            medicationDispense.setDispensedState(MedicationOrderDispensedState.DISPENSED);
            medicationDispense.addDispense(dispense);
        }
        dispenseUpdated();
    }

    @Override
    protected void dispensePressedAction() {
        // Every press is ignored while the parent is read-only, including the cannot-dispense
        // information dialog.
        if (!parentViewModel.isReadOnly()) {
            switch (medicationDispense.getDispensedState()) {
                case DISPENSED:
                case HANDLED:
                    // DISPENSED and HANDLED both lead straight to the inherited reset, with no
                    // confirmation dialog.
                    doResetDispense();
                    break;
                case NOT_DISPENSED:
                    dispense();
                    break;
                case CANNOT_DISPENSE:
                    dialogService.showInformation(resourceManager.getResource("medicationdispense_cannot_dispense"),
                            resourceManager.getResource("medicationdispense_cannot_dispense_title"),
                            resourceManager.getResource("ok_button"));
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled state: " + medicationDispense.getState());
            }
        }
    }

    /**
     * The period start and end come from the parent's current dispense period, so the dispense
     * covers whatever period the parent shows at the moment it is created. The citizen and
     * practitioner references are read from the contexts at the same time.
     */
    private NonStructuredMedicationDispense createDispense() {
        MedicationDispensePeriod medicationDispensePeriod = parentViewModel.getMedicationDispensePeriod();
        return util.createNonStructuredDispense(medicationDispensePeriod.getPeriodStart(),
                medicationDispensePeriod.getPeriodEnd(),
                medicationDispense.getMedicationOrder(),
                citizenContext.getCurrentCitizenReference(),
                userContext.getPractitionerReference());
    }

    private class MoveToStructuredAction extends DefaultPopupAction {

        public MoveToStructuredAction() {
            super(resourceManager.getResource("medication_dispense_move_to_structured"));
        }

        @Override
        public boolean isEnable() {
            return medicationDispense.getMedicationOrder().isScheduled()
                    && medicationDispense.getDispensedState() == MedicationOrderDispensedState.NOT_DISPENSED
                    && !parentViewModel.getReadOnlyViewModel().isReadOnly()
                    && medicationDispense.getMedicationOrder().getDoseUnit().getState() == MedicationOrderDosageUnitValueSet.State.ACTIVE
                    && !medicationDispense.getMedicationOrder().isDosageAccordingToDosisInstruction();
        }

        @Override
        public void execute() {
            // The move itself is left to the parent, which receives this row's order.
            parentViewModel.moveNonStructuredOrderToStructured(medicationDispense);
        }

    }

}
