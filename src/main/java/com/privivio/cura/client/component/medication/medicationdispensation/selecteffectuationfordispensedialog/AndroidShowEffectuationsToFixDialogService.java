/*
 * Shows the dialog model in a ShowEffectuationsTofixDialogFragment through the plain showDialog
 * helper, with no target fragment and the same tag as the select dialog service. Only the
 * model-only overload works. The two overloads that carry original dispense data throw
 * UnsupportedOperationException, so callers must know which implementation they hold before using
 * them.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog;

import androidx.fragment.app.DialogFragment;

import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.util.SpecializedDialogsUtil;

import java.util.Date;

import javax.inject.Inject;

public class AndroidShowEffectuationsToFixDialogService implements SelectEffectuationForDispenseDialogService {

    /**
     * The service keeps no state, so any injected instance behaves the same.
     */
    @Inject
    public AndroidShowEffectuationsToFixDialogService(){}

    @Override
    public void showDialog(SelectEffectuationForDispenseDialogModel model) {
        DialogFragment dialog = ShowEffectuationsTofixDialogFragment.newInstance(model);
        SpecializedDialogsUtil.showDialog(dialog, "select_effectuation_for_dispense_dialog_tag");
    }

    @Override
    public void showDialog(SelectEffectuationForDispenseDialogModel model, MedicationDosageBagDispense dispense) {
        throw new UnsupportedOperationException("Method should not be called on class "+this.getClass());
    }

    @Override
    public void showDialog(SelectEffectuationForDispenseDialogModel model, Date originalDispenseDate, Double originalDispenseQuantity) {
        throw new UnsupportedOperationException("Method should not be called on class "+this.getClass());
    }
}
