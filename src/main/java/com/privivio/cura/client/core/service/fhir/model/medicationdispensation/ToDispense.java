/*
 * Immutable holder that pairs the schedule still to dispense with the schedule already dispensed
 * in dosage bags, plus two flags that the creator computes and passes in. Nothing ties the flags
 * to the schedules; each getter returns exactly what the constructor received.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

import com.privivio.cura.client.core.service.fhir.model.medicationorder.StructuredSchedule;

import java.io.Serializable;

public class ToDispense implements Serializable {

    private final StructuredSchedule dosageBagDispensed;
    private final StructuredSchedule toDispense;
    private final boolean hasDosageBagDispensed;
    private final boolean hasAnythingToDispense;

    /**
     * Argument order differs from field order: toDispense comes first, and hasAnythingToDispense
     * comes before hasDosageBagDispensed.
     */
    public ToDispense(StructuredSchedule toDispense, StructuredSchedule dosageBagDispensed, boolean hasAnythingToDispense, boolean hasDosageBagDispensed) {
        this.dosageBagDispensed = dosageBagDispensed;
        this.toDispense = toDispense;
        this.hasDosageBagDispensed = hasDosageBagDispensed;
        this.hasAnythingToDispense = hasAnythingToDispense;
    }

    public StructuredSchedule getDosageBagDispensed() {
        return dosageBagDispensed;
    }

    public StructuredSchedule getToDispense() {
        return toDispense;
    }

    public boolean hasDosageBagDispensed() {
        return hasDosageBagDispensed;
    }

    public boolean hasAnythingToDispense() {
        return hasAnythingToDispense;
    }
}
