/*
 * Wraps a quantity that holds a package size as an optional numeric value and a unit, built either
 * from a plain value and unit or around an existing quantity.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

import ca.uhn.fhir.model.dstu2.composite.QuantityDt;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

public class PackageSizeQuantity implements Serializable {
    private final QuantityDt quantity;

    public PackageSizeQuantity(Double value, String unit) {
        // The unit is required, and a null unit throws NullPointerException; a null value leaves
        // the quantity's value unset, so getDoubleValue then returns null.
        Objects.requireNonNull(unit);
        this.quantity = new QuantityDt();
        quantity.setUnit(unit);
        if (value != null) {
            // BigDecimal.valueOf uses the double's shortest decimal text, so 0.1 is stored as
            // exactly 0.1.
            quantity.setValue(BigDecimal.valueOf(value.doubleValue()));
        }
    }

    public PackageSizeQuantity(QuantityDt quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getValue() {
        return quantity.getValue();
    }

    public Double getDoubleValue() {
        if (quantity.getValue() != null) {
            return quantity.getValue().doubleValue();
        }
        return null;
    }

    public String getUnit() {
        return quantity.getUnit();
    }
}
