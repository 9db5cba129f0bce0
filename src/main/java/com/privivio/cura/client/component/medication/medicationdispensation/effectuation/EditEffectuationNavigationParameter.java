/*
 * Builds the navigation parameter for editing: the effectuation's own resource id goes to the
 * EditNavigationParameter base, while the id of the medication order it belongs to is kept here.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.effectuation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;

public class EditEffectuationNavigationParameter extends EditNavigationParameter {

    private final IdDt medicationOrderId;

    public EditEffectuationNavigationParameter(MedicationEffectuation medicationEffectuation) {
        // Both ids are read once in the constructor, so the effectuation, its resource and its
        // order must be non-null at this point, and later changes to them are not seen.
        super(medicationEffectuation.getResource().getId());
        medicationOrderId = medicationEffectuation.getOrder().getId();
    }

    public IdDt getMedicationOrderId() { return medicationOrderId; }
}
