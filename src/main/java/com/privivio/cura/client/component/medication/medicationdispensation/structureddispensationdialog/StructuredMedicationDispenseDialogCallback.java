/*
 * Receives the dialog's outcomes in its target fragment: a full or partial dispense, a reset, or a
 * request to choose an effectuation. It has no cancel, because a cancelled dialog reports nothing.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredMedicationDispense;

public interface StructuredMedicationDispenseDialogCallback {

    void dispense(StructuredMedicationDispense dispense);

    void partialDispense(StructuredMedicationDispense dispense);

    void resetDispense(MedicationOrderWithDispenses medicationDispense);

    void selectEffectuation(MedicationOrderWithDispenses medicationDispense);

}
