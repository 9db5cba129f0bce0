/*
 * Serializable input for the structured dispensation dialog: the order with its dispenses, a
 * period, the effectuation to use, and a mode. The fragment reads the mode to choose the title.
 * The whole model goes to the dialog view model in onCreate.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import com.privivio.cura.client.core.service.fhir.model.PeriodModel;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;

import java.io.Serializable;

public class StructuredMedicationDispenseDialogModel implements Serializable {

    /**
     * Each value needs a title case in StructuredMedicationDispenseDialogFragment.getDialogTitle,
     * or building the dialog throws.
     */
    public enum Mode {
        READ_ONLY,
        DISPENSE,
        RESET_DISPENSE,
        SHOW_DISPENSE
    }

    private final PeriodModel period;
    private final MedicationEffectuation effectuationToUse;
    private final MedicationOrderWithDispenses medicationDispense;
    private final Mode mode;

    /**
     * Stores the values as given without any checks.
     */
    public StructuredMedicationDispenseDialogModel(MedicationOrderWithDispenses medicationDispense, PeriodModel
            period, MedicationEffectuation effectuationToUse, Mode mode) {
        this.period = period;
        this.effectuationToUse = effectuationToUse;
        this.medicationDispense = medicationDispense;
        this.mode = mode;
    }

    public PeriodModel getPeriod() {
        return period;
    }

    public MedicationEffectuation getEffectuationToUse() {
        return effectuationToUse;
    }

    public MedicationOrderWithDispenses getMedicationDispense() {
        return medicationDispense;
    }

    public Mode getMode() {
        return mode;
    }

}
