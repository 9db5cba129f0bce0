/*
 * Lists the actions the dialog's view model can trigger: a full or partial dispense, resetting an
 * order's dispenses, choosing an effectuation, and cancelling.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredMedicationDispense;

public interface DialogCallback {

    void dispense(StructuredMedicationDispense dispense);

    void partialDispense(StructuredMedicationDispense dispense);

    void resetDispense(MedicationOrderWithDispenses medicationDispense);

    /**
     * StructuredMedicationDispenseDialogFragment answers this by dismissing only, without telling
     * its target anything.
     */
    void cancel();

    void selectEffectuation(MedicationOrderWithDispenses medicationDispense);

}
