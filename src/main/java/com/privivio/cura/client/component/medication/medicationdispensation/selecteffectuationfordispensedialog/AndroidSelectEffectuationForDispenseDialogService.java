/*
 * Builds a SelectEffectuationForDispenseDialogFragment from the dialog model and shows it with the
 * fragment given at construction as its target. The model can be passed alone, with an original
 * dispense, or with the date and quantity of an original dispense. All three overloads use the
 * same tag and request code 0, so they differ only in the arguments handed to newInstance.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

import java.util.Date;

public class AndroidSelectEffectuationForDispenseDialogService implements SelectEffectuationForDispenseDialogService{
    /**
     * The same target fragment is used for every dialog this service instance shows.
     */
    private final Fragment targetFragment;

    public AndroidSelectEffectuationForDispenseDialogService(Fragment target) {
        targetFragment = target;
    }

    @Override
    public void showDialog(SelectEffectuationForDispenseDialogModel model) {
        DialogFragment dialog = SelectEffectuationForDispenseDialogFragment.newInstance(model);
        SpecializedDialogsUtil.showDialogWithFragmentTarget(dialog, "select_effectuation_for_dispense_dialog_tag", targetFragment, 0);
    }

    @Override
    public void showDialog(SelectEffectuationForDispenseDialogModel model, MedicationDosageBagDispense dispense) {
        DialogFragment dialog = SelectEffectuationForDispenseDialogFragment.newInstance(model, dispense);
        SpecializedDialogsUtil.showDialogWithFragmentTarget(dialog, "select_effectuation_for_dispense_dialog_tag", targetFragment, 0);
    }

    @Override
    public void showDialog(SelectEffectuationForDispenseDialogModel model, Date originalDispenseDate, Double originalDispenseQuantity) {
        DialogFragment dialog = SelectEffectuationForDispenseDialogFragment.newInstance(model, originalDispenseDate, originalDispenseQuantity);
        SpecializedDialogsUtil.showDialogWithFragmentTarget(dialog, "select_effectuation_for_dispense_dialog_tag", targetFragment, 0);
    }
}
