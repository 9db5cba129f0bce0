/*
 * Orders structured dispenses by the start of their dosage instruction's period, ascending by the
 * natural order of those start values.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredMedicationDispense;

import java.util.Comparator;

public class DispenseDispenseComparator implements Comparator<StructuredMedicationDispense> {

    @Override
    public int compare(StructuredMedicationDispense dispense1, StructuredMedicationDispense dispense2) {
        // Each getter result is dereferenced directly, so both dispenses need a dosage
        // instruction, a period and a start, or the comparison throws.
        return dispense1.getDosageInstruction().getPeriod().getStart().compareTo(
                dispense2.getDosageInstruction().getPeriod().getStart());
    }
}
