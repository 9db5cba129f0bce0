/*
 * Opens the structured dispensation dialog for a given model. It passes the medication
 * dispensation fragment supplied at construction as the dialog's target, which is the fragment the
 * dialog later looks up to report its result.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDispensationFragment;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

public class AndroidStructuredMedicationDispensationDialogService implements StructuredMedicationDispenseDialogService {

    private final MedicationDispensationFragment targetFragment;

    public AndroidStructuredMedicationDispensationDialogService(MedicationDispensationFragment targetFragment) {
        this.targetFragment = targetFragment;
    }

    @Override
    public void showDialog(StructuredMedicationDispenseDialogModel model) {
        // The fixed tag names the dialog in the fragment manager, and request code 0 goes along
        // with the target fragment.
        SpecializedDialogsUtil.showDialogWithFragmentTarget(
                StructuredMedicationDispenseDialogFragment.newInstance(model),
                "structured_medication_dispensation_dialog_tag",
                targetFragment,
                0
        );
    }
}
