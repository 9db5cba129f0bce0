/*
 * Opens the medication effectuation screen for either creating an effectuation from a medication
 * order or editing an existing one, by starting MedicationEffecutationActivity for a result from
 * the fragment given at construction. Both paths wrap their input in a navigation parameter under
 * the same "NavigationParameter" extra key, and each path uses its own request code so the
 * fragment's onActivityResult can tell a create result from an edit result.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.effectuation;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;

public class AndroidEffectuationDialogService implements EffectuationDialogService {

    /**
     * The fragment starts the activity and therefore receives the result; its context is also the
     * one used to build each intent.
     */
    private final Fragment targetFragment;
    /**
     * Passed unchanged into every create parameter; edit requests do not carry it.
     */
    private final boolean isDosageDispensed;
    /**
     * The two request codes are kept apart so the result handler can branch on them; giving both
     * the same value would make create and edit results indistinguishable.
     */
    private final int createMedicationEffectuationRequestCode;
    private final int editMedicationEffectuationRequestCode;

    public AndroidEffectuationDialogService(Fragment targetFragment, int createMedicationEffectuationRequestCode,
            int editMedicationEffectuationRequestCode, boolean isDosageDispensed) {
        this.targetFragment = targetFragment;
        this.isDosageDispensed = isDosageDispensed;
        this.createMedicationEffectuationRequestCode = createMedicationEffectuationRequestCode;
        this.editMedicationEffectuationRequestCode = editMedicationEffectuationRequestCode;
    }

    @Override
    public void createEffectuation(MedicationOrder medicationOrder) {
        CreateMedicationEffectuationNavigationParameter
                createMedicationEffectuationNavigationParameter =
                new CreateMedicationEffectuationNavigationParameter(medicationOrder, isDosageDispensed);
        Intent intent = new Intent(targetFragment.getContext(), MedicationEffecutationActivity.class);
        intent.putExtra("NavigationParameter", createMedicationEffectuationNavigationParameter);
        targetFragment.startActivityForResult(intent, createMedicationEffectuationRequestCode);
    }

    @Override
    public void editEffectuation(MedicationEffectuation medicationEffectuation) {
        EditEffectuationNavigationParameter editEffectuationNavigationParameter = new EditEffectuationNavigationParameter(
                medicationEffectuation);
        Intent intent = new Intent(targetFragment.getContext(), MedicationEffecutationActivity.class);
        intent.putExtra("NavigationParameter", editEffectuationNavigationParameter);
        targetFragment.startActivityForResult(intent, editMedicationEffectuationRequestCode);
    }
}
