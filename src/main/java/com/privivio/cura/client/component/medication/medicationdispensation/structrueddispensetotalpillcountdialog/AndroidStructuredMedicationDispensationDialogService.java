/*
 * Opens the dialogs for a total-count model on behalf of the dispensation fragment. showDialog
 * builds the unit count dialog, and showDetailedDialog builds the detailed pill count dialog,
 * which splits counts into whole, half and quarter pills. Each method creates its dialog through
 * newInstance, so the model is handed over the way those fragments expect. It then passes the
 * dialog to SpecializedDialogsUtil with its own tag, the stored fragment as target and 0 as the
 * last argument.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structrueddispensetotalpillcountdialog;

import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDispensationFragment;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredMedicationDispenseDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredMedicationDispenseTotalCountDialogModel;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

/**
 * Android implementation of the structured medication dispensation dialog service.
 */
public class AndroidStructuredMedicationDispensationDialogService implements StructuredMedicationDispenseDialogService {

    /**
     * Set once at construction; every dialog this service shows gets it as its target.
     */
    private final MedicationDispensationFragment targetFragment;

    public AndroidStructuredMedicationDispensationDialogService(MedicationDispensationFragment targetFragment) {
        this.targetFragment = targetFragment;
    }

    @Override
    public void showDialog(StructuredMedicationDispenseTotalCountDialogModel pillCountModel) {
        StructuredMedicationDispenseTotalUnitCountDialogFragment dialog = StructuredMedicationDispenseTotalUnitCountDialogFragment.newInstance(pillCountModel);
        SpecializedDialogsUtil.showDialogWithFragmentTarget(dialog, "structured_medication_dispensation_total_unit_count_dialog_tag", targetFragment, 0);
    }

    @Override
    public void showDetailedDialog(StructuredMedicationDispenseTotalCountDialogModel pillCountModel) {
        StructuredMedicationDispenseDetailedTotalPillCountDialogFragment dialog = StructuredMedicationDispenseDetailedTotalPillCountDialogFragment.newInstance(pillCountModel);
        SpecializedDialogsUtil.showDialogWithFragmentTarget(dialog, "structured_medication_dispensation_detailed_total_pill_count_dialog_tag", targetFragment, 0);
    }
}
