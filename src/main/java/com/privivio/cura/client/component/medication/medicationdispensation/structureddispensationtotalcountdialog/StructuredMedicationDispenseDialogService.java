/*
 * Shows a pill count dialog for a given model, in either the summary form or the detailed form.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog;

public interface StructuredMedicationDispenseDialogService {
    void showDialog(StructuredMedicationDispenseTotalCountDialogModel model);
    void showDetailedDialog(StructuredMedicationDispenseTotalCountDialogModel model);
}
