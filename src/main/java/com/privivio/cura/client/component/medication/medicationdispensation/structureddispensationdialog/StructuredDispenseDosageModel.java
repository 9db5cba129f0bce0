/*
 * Serializable record of one dosage within a day: the time column it belongs to, its quantity and
 * whether it has already been dispensed.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import java.io.Serializable;

public class StructuredDispenseDosageModel implements Serializable {

    private final String time;
    /**
     * Boxed, yet StructuredDispenseDayItemViewModel unboxes it, so it needs a value there; zero is
     * displayed as empty.
     */
    private final Double quantity;

    private final boolean isDispensed;

    public StructuredDispenseDosageModel(String time, Double quantity, boolean isDispensed) {
        this.time = time;
        this.quantity = quantity;
        this.isDispensed = isDispensed;
    }

    public String getTime() {
        return time;
    }

    public Double getQuantity() {
        return quantity;
    }

    public boolean isDispensed() {
        return isDispensed;
    }
}
