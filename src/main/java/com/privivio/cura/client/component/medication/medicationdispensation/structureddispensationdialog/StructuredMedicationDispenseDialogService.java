/*
 * Contract for opening the structured medication dispense dialog for a given dialog model.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

public interface StructuredMedicationDispenseDialogService {

    void showDialog(StructuredMedicationDispenseDialogModel model);

}
