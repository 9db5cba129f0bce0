/*
 * Represents one row of the prescription list, adding a hidden headline label and a cart toggle
 * button to the shared prescription item behaviour. The constructor fills the info title, and
 * fills the info items from the reorder model's open prescriptions. A button click reads the row's
 * current prescription state: a row in the cart is removed, and any other row is added. When more
 * than one external prescription could be chosen, the user first picks one from a dialog. Each add
 * or remove then posts a PrescriptionStateChangedEvent on the CuraBus.
 */
package com.privivio.cura.client.component.medication.prescription;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.component.medication.prescription.events.PrescriptionStateChangedEvent;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.prescription.ExternalPrescription;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderModel;
import com.privivio.cura.client.core.domain.prescription.ShoppingBasketReminderListModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.LinkedHashMap;
import java.util.List;

public class PrescriptionListItemViewModel extends AbstractPrescriptionItemViewModel {
    /**
     * Starts as GONE, so the headline stays hidden until a caller changes this visibility model.
     * The label below is built on it.
     */
    private final VisibilityAndEnablementViewModel headlineVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final LabelWidgetViewModel headlineLabelWidgetViewModel = new LabelWidgetViewModel(headlineVisibilityViewModel);

    private final CuraBus curaBus;
    private final DialogService dialogService;

    public PrescriptionListItemViewModel(FMKErrorUtil fmkErrorUtil, ResourceManager resourceManager,
                                         DialogService dialogService, AsyncExecutor asyncExecutor,
                                         CuraBus curaBus, MedicationReorderModel medicationReorderModel,
                                         ShoppingBasketReminderListModel shoppingBasketReminderListModel,
                                         FMKMedicationOrderService fmkMedicationOrderService,
                                         CitizenContext citizenContext) {
        // The base class receives the same dialog service and the trailing false flag. This
        // subclass also keeps its own references, which the click handler uses.
        super(fmkErrorUtil, resourceManager, dialogService, medicationReorderModel, shoppingBasketReminderListModel,
                fmkMedicationOrderService, asyncExecutor, citizenContext, false);

        this.curaBus = curaBus;
        this.dialogService = dialogService;

        prescriptionInfoTitle.setValue(resourceManager.getResource("prescription_info_title"));
        // Runs after the superclass constructor, so these entries are added to the already
        // existing prescriptionInfoItems list.
        prescriptionInfoItems.addAll(createPrescriptionInfoItems(medicationReorderModel.getOpenPrescriptions()));
    }

    public VisibilityAndEnablementViewModel getHeadlineVisibilityViewModel() {
        return headlineVisibilityViewModel;
    }

    public LabelWidgetViewModel getHeadlineLabelWidgetViewModel() {
        return headlineLabelWidgetViewModel;
    }

    /**
     * Returns a new callback object on each call, bound to this row.
     */
    @Override
    protected ButtonViewModelCallback getAddRemoveOrderFromCartButtonViewModel() {
        return new AddRemoveOrderButtonViewModel(this);
    }

    private class AddRemoveOrderButtonViewModel implements ButtonViewModelCallback {
        final PrescriptionListItemViewModel rowModel;

        AddRemoveOrderButtonViewModel(PrescriptionListItemViewModel rowModel) {
            this.rowModel = rowModel;
        }

        @Override
        public void onClick() {
            // The state is read at click time, not when the callback was created, so a row whose
            // state has changed since then takes the matching branch.
            MedicationReorderModel.PrescriptionState prescriptionState = rowModel.getMedicationReorderModel().getPrescriptionState();
            switch (prescriptionState){
                case IN_CART:
                    removePrescription(prescriptionState);
                    break;
                case NOT_IN_CART:
                    List<ExternalPrescription> externalPrescriptionsToSelect = rowModel.getExternalPrescriptionsToSelect();
                    // With two or more candidates the user must choose one. With exactly one, its
                    // id is used directly. With none, the add goes ahead with a null id.
                    if(externalPrescriptionsToSelect.size() > 1) {
                        showPrescriptions(externalPrescriptionsToSelect);
                    } else {
                        addPrescription(externalPrescriptionsToSelect.size() > 0
                                ? externalPrescriptionsToSelect.get(0).getId() : null, prescriptionState);
                    }
                    break;
                default:
                    // Any state other than IN_CART or NOT_IN_CART aborts the click with an
                    // exception.
                    throw new IllegalArgumentException("Unknown state : " + prescriptionState);
            }
        }

        private void removePrescription(MedicationReorderModel.PrescriptionState prescriptionState) {
            rowModel.removeFromCart();
            // The event carries the state read before the change (here IN_CART), not the resulting
            // state.
            curaBus.notifyChanged(new PrescriptionStateChangedEvent(prescriptionState));
        }

        private void addPrescription(String externalPrescriptionId, MedicationReorderModel.PrescriptionState prescriptionState) {
            rowModel.addToCart(externalPrescriptionId);
            curaBus.notifyChanged(new PrescriptionStateChangedEvent(prescriptionState));
        }

        private void showPrescriptions(List<ExternalPrescription> externalPrescriptions) {
            // Insertion order keeps the dialog options in list order. Two prescriptions that
            // produce the same label text share one key, and the later one replaces the earlier.
            LinkedHashMap<String, ExternalPrescription> choiceMap = new LinkedHashMap<>();

            for(ExternalPrescription prescription : externalPrescriptions) {
                choiceMap.put(DateUtil.DATE_AND_TIME.format(prescription.getCreated())
                + " - " + getExternalPrescriptionDisplayString(prescription)
                + ", " + getExternalPrescriptionCount(prescription), prescription);
            }

            DialogService.OptionDialogConfiguration<ExternalPrescription> optionDialogConfiguration
                    = new DialogService.OptionDialogConfiguration<>(choiceMap,
                    "prescriptions_cart_select_prescription", "prescriptions_cart_select_prescription_ok",
                    (prescription) -> addPrescription(prescription.getId(),
                            MedicationReorderModel.PrescriptionState.NOT_IN_CART));
            dialogService.showOptionsListWithConfirmation(optionDialogConfiguration);
        }
    }
}
