/*
 * Abstraction for opening the effectuation screen: creation starts from a medication order,
 * editing from an existing effectuation; AndroidEffectuationDialogService implements it with
 * activities.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.effectuation;

import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;

public interface EffectuationDialogService {
    void createEffectuation(MedicationOrder medicationOrder);

    void editEffectuation(MedicationEffectuation medicationEffectuation);
}
