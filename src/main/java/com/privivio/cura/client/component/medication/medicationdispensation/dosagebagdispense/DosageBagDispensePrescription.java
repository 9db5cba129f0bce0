/*
 * Drives one prescription row in the dosage bag dispense screen: a text label plus a button that
 * sets the prescription to inactive. A click asks for confirmation, then calls the dispense
 * service on a background task under the dialog busy lock. The returned prescription is handed to
 * the parent view model's row list, where the row with the same reference replaces its
 * prescription and refreshes its label and button. Rows share state only through the parent's list
 * of prescription models.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPrescriptionFormatter;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.model.MedicationPrescription;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationPrescription;

public class DosageBagDispensePrescription {

    /**
     * Holds the formatted prescription text; configureView rewrites it on every refresh.
     */
    private final LabelWidgetViewModel prescriptionModel = new LabelWidgetViewModel();
    /**
     * Starts gone and is shown by configureView only for an active prescription that is dispensed
     * in dosage bags.
     */
    private final ButtonViewModel changeStatusButtonViewModel;
    private final MedicationOrderWithDosageBagDispensesViewModel parentViewModel;
    /**
     * Not final because updateWithNewContent swaps in the refreshed prescription returned by the
     * service.
     */
    private MedicationPrescription prescription;
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final MedicationDispenseService medicationDispenseService;
    private final MedicationPrescriptionFormatter medicationPrescriptionFormatter;

    DosageBagDispensePrescription(MedicationOrderWithDosageBagDispensesViewModel parentViewModel, MedicationPrescription prescription, ResourceManager resourceManager, DialogService dialogService, AsyncExecutor asyncExecutor, MedicationDispenseService medicationDispenseService, VisibilityAndEnablementViewModel dependentModel, MedicationPrescriptionFormatter medicationPrescriptionFormatter) {

        // The button is built before the other fields are set, but its callback reads the outer
        // fields only when clicked, so it always sees the current values.
        changeStatusButtonViewModel = ButtonViewModel.createGone(new DosageBagPrescriptionChangeState());
        this.parentViewModel = parentViewModel;
        this.prescription = prescription;
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.medicationDispenseService = medicationDispenseService;
        this.medicationPrescriptionFormatter = medicationPrescriptionFormatter;
        configureView(prescription);
        // Links the button to the shared model that is also passed on to the dependents, so the
        // button follows that model's visibility and enablement.
        changeStatusButtonViewModel.setDependentVisibilityAndEnablementViewModel(dependentModel);
    }

    private void configureView(MedicationPrescription prescription) {
        // The button is hidden if either flag is false. For example, a dosage-bag-dispensed but
        // inactive prescription gets no button.
        changeStatusButtonViewModel.setGone(!prescription.isDosageBagDispensed() || !prescription.isActive());
        prescriptionModel.setValue(medicationPrescriptionFormatter.formatPrescriptionForDosageDispense(prescription, false));
    }

    public LabelWidgetViewModel getPrescriptionModel() {
        return prescriptionModel;
    }

    private class DosageBagPrescriptionChangeState implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            dialogService.showConfirmation("dosage_bag_dispense_prescription_change_state_message",
                    "dosage_bag_dispense_prescription_change_state_title",
                    "dosage_bag_dispense_prescription_change_state_ok",
                    "cancel_meaning_do_nothing",
                    new ChangeStateAction());
        }

        private class ChangeStateAction implements PositiveAction {

            @Override
            public void execute() {
                // The busy lock from the dialog service is passed to the task; the service call
                // runs in runBackground and onSuccess handles the result.
                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<CuraMedicationPrescription>(dialogService.busyLock()) {
                    @Override
                    public CuraMedicationPrescription runBackground() throws ServiceException {
                        // Inside runBackground, prescription means the outer field, so the
                        // reference sent is the one this row currently holds.
                        return medicationDispenseService.changeStatusToInactive(prescription.getReference());
                    }

                    @Override
                    public void onSuccess(CuraMedicationPrescription prescription) {
                        // The parameter shadows the field here. The wrapped result goes through
                        // the parent's row list, not straight to this row, so whichever row has
                        // the same reference is refreshed.
                        updateRow(new MedicationPrescription(prescription));
                    }
                });
            }

        }

    }

    /**
     * Returns true and refreshes only when the incoming prescription has the same reference as
     * this row's prescription. Otherwise it leaves everything unchanged.
     */
    private boolean updateWithNewContent(MedicationPrescription prescription) {
        if (FHIRResourceHelper.isSameReference(this.prescription.getReference(), prescription.getReference())) {
            this.prescription = prescription;
            configureView(prescription);

            return true;
        }
        return false;
    }

    public ButtonViewModel getChangeStatusButtonViewModel() {
        return changeStatusButtonViewModel;
    }

    /**
     * Walks the parent's rows in order and stops at the first one that accepts the prescription.
     * If no row matches, nothing changes.
     */
    void updateRow(MedicationPrescription prescription) {
        for (DosageBagDispensePrescription prescriptionModel : parentViewModel.getPrescriptionModels()) {
            if (prescriptionModel.updateWithNewContent(prescription)) break;
        }
    }
}
