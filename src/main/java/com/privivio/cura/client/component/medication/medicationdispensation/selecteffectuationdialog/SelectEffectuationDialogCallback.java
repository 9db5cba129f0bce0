/*
 * Single-method listener that is handed one MedicationEffectuation through effectuationSelected.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog;

import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;

public interface SelectEffectuationDialogCallback {

  void effectuationSelected(MedicationEffectuation medicationEffectuation);
}
