/*
 * Groups orders with their dosage-bag dispenses and decides whether the group is still active at
 * the current time.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

import com.privivio.cura.client.core.service.fhir.model.MedicationPrescription;
import com.privivio.cura.client.core.util.TimeInterval;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;

public class MedicationDosageBagDispensesContainer implements Serializable {
    /**
     * Stored as given, so later changes to the caller's collection show through both getDispenses
     * and isActive.
     */
    private final Collection<MedicationOrderWithDosageBagDispenses> dispenses;

    public MedicationDosageBagDispensesContainer(Collection<MedicationOrderWithDosageBagDispenses> dispenses) {
        this.dispenses = dispenses;
    }

    public Collection<MedicationOrderWithDosageBagDispenses> getDispenses() {
        return Collections.unmodifiableCollection(dispenses);
    }

    /**
     * An empty collection is never active. Otherwise the first order with a dispense period ending
     * after now, or with an active prescription, makes the result true. Dispenses are checked
     * before prescriptions within each order.
     */
    public boolean isActive() {
        if (dispenses.isEmpty()) {
            return false;
        }

        // Captured once so every period is compared against the same instant.
        final Date date = new Date();
        for (MedicationOrderWithDosageBagDispenses orderWithDispenses : dispenses) {
            for (MedicationDosageBagDispense dispense : orderWithDispenses.getDispenses()) {
                TimeInterval period = new TimeInterval(dispense.getResource().getPeriod());
                if (period.endsAfter(date)) {
                    return true;
                }
            }

            for (MedicationPrescription prescription : orderWithDispenses.getPrescriptions()) {
                if (prescription.isActive()) {
                    return true;
                }
            }
        }

        return false;
    }
}
