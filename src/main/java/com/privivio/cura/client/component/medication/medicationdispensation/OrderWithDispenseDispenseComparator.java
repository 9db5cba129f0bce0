/*
 * Orders MedicationOrderWithDispenses entries by their wrapped medication orders alone, through
 * one MedicationOrderAtcComparator held per instance. The dispenses play no part, so two entries
 * with equal orders compare as 0 whatever dispenses they carry.
 */
package com.privivio.cura.client.component.medication.medicationdispensation;

import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderAtcComparator;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;

import java.util.Comparator;

public class OrderWithDispenseDispenseComparator implements Comparator<MedicationOrderWithDispenses> {
    private final MedicationOrderAtcComparator medicationOrderComparator = new MedicationOrderAtcComparator();

    public OrderWithDispenseDispenseComparator() {}

    @Override
    public int compare(MedicationOrderWithDispenses o1, MedicationOrderWithDispenses o2) {
        return medicationOrderComparator.compare(o1.getMedicationOrder(), o2.getMedicationOrder());
    }
}
