/*
 * Immutable, serializable pair of a time string and a dose quantity for one scheduled dosage.
 * Equality uses both fields and treats null as a value, so two entries with null time and the same
 * quantity are equal.
 */
package com.privivio.cura.client.core.domain.medication;

import java.io.Serializable;

public class DoseAndTimeModel implements Serializable {
    private final String time;
    private final Double quantity;

    public DoseAndTimeModel(String time, Double dose) {
        this.time = time;
        this.quantity = dose;
    }

    public String getTime() {
        return time;
    }

    public Double getQuantity() {
        return quantity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        DoseAndTimeModel that = (DoseAndTimeModel) o;

        if (time != null ? !time.equals(that.time) : that.time != null)
            return false;
        return quantity != null ? quantity.equals(that.quantity) : that.quantity == null;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as 31 * hash(time) + hash(quantity), using 0 for null, to stay
        // consistent with equals.
        int result = time != null ? time.hashCode() : 0;
        result = 31 * result + (quantity != null ? quantity.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return String.format("DoseAndTimeModel{time=%s,quantity=%s}", time, quantity);
    }
}
