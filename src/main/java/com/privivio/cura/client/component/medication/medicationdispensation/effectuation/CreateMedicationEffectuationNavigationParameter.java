/*
 * Carries a medication order and the dosage-bag flag from a create request to the effectuation
 * screen, where it arrives as an intent extra put there by AndroidEffectuationDialogService. Both
 * values are fixed at construction and only read afterwards.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.effectuation;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;

public class CreateMedicationEffectuationNavigationParameter extends CreateNavigationParameter {

    private final MedicationOrder medicationOrder;
    private final boolean isDosageBagDispensed;

    public CreateMedicationEffectuationNavigationParameter(MedicationOrder medicationOrder, boolean isDosageBagDispensed) {
        this.medicationOrder = medicationOrder;
        this.isDosageBagDispensed = isDosageBagDispensed;
    }

    public MedicationOrder getMedicationOrder() {
        return medicationOrder;
    }

    public boolean getIsDosageBagDispensed() {
        return isDosageBagDispensed;
    }
}
