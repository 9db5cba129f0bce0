/*
 * Shows the whole, half and quarter pill breakdown for one date; AndroidMedicationDialogService
 * implements it.
 */
package com.privivio.cura.client.component.medication.medicationdispensation;

import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensationPillCountDayModel;

public interface MedicationDialogService {
    void showDetailedDispensationCount(String date, DispensationPillCountDayModel.PillCountDetails details);
}
