/*
 * Notification contract with one method per outcome, each receiving the effectuation that was just
 * created or the one that was edited.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.effectuation;

import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;

public interface EffectuationCallback {
    void effectuationCreated(MedicationEffectuation medicationEffectuation);
    void effectuationEdited(MedicationEffectuation medicationEffectuation);
}
