/*
 * Wraps a Quantity whose unit is always set by the value-and-unit constructor, while the numeric
 * value may be absent.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

import com.privivio.cura.services.api.resources.wrapper.common.Quantity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

public class DoseQuantity implements Serializable {
    private final Quantity quantity;

    /**
     * A null unit throws NullPointerException; a null value leaves the quantity's value unset.
     * BigDecimal.valueOf goes through the double's decimal string, so 0.1 is stored as 0.1 and not
     * as its binary expansion.
     */
    public DoseQuantity(Double value, String unit) {
        Objects.requireNonNull(unit);
        quantity = new Quantity();
        quantity.setUnit(unit);
        if (value != null) {
            quantity.setValue(BigDecimal.valueOf(value));
        }
    }

    /**
     * Adopts the given Quantity as it is, without the unit check of the other constructor.
     */
    public DoseQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getValue() {
        return quantity.getValue();
    }

    /**
     * Returns null when the quantity has no value, so callers must not unbox the result without
     * checking.
     */
    public Double getDoubleValue() {
        if (quantity.getValue() != null) {
            return quantity.getValue().doubleValue();
        } else {
            return null;
        }
    }

    public String getUnit() {
        return quantity.getUnit();
    }

    public Quantity getQuantity() {
        return quantity;
    }
}
