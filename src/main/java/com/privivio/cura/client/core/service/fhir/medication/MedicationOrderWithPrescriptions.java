/*
 * Pairs one MedicationOrder with its collection of MedicationPrescription objects; both fields are
 * final and set once, and the getters return the same references given to the constructor, with no
 * copying and no null checks.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import com.privivio.cura.client.core.service.fhir.model.MedicationPrescription;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;

import java.util.Collection;

/**
 * Holder of a medication order with its prescriptions
 */
public class MedicationOrderWithPrescriptions {

    private final MedicationOrder order;
    private final Collection<MedicationPrescription> prescriptions;

    public MedicationOrderWithPrescriptions(MedicationOrder order, Collection<MedicationPrescription> prescriptions) {
        this.order = order;
        this.prescriptions = prescriptions;
    }

    public MedicationOrder getOrder() {
        return order;
    }

    public Collection<MedicationPrescription> getPrescriptions() {
        return prescriptions;
    }
}
