/*
 * Adapts a SimpleQuantityDt into a fluent object with value, comparator, unit, system and code.
 * Every getter and setter reads or writes the backing data type directly, so the wrapper holds no
 * state of its own. Equality and hashing compare those five fields by value.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.SimpleQuantityDt;
import ca.uhn.fhir.model.dstu2.valueset.QuantityComparatorEnum;

import java.math.BigDecimal;

/**
 * A measured or measurable amount, backed by a {@link SimpleQuantityDt}.
 */
public class Quantity {

    /**
     * The backing object is shared, not copied. The second constructor keeps the caller's
     * instance, so changes made through this wrapper show up in that object and the reverse.
     */
    private final SimpleQuantityDt base;

    public Quantity() {
        this.base = new SimpleQuantityDt(); 
    }

    public Quantity(SimpleQuantityDt base) {
        // The argument is stored as given with no null check. Every accessor dereferences base, so
        // it must be non-null.
        this.base = base;
    }
    
    public SimpleQuantityDt getBaseDt() {
        return this.base;
    }

    /**
     * The value of the measured amount.
     */
    public BigDecimal getValue() {
        return this.base.getValue();
    }

    public Quantity setValue(BigDecimal value) {
        this.base.setValue(value);
        return this;
    }

    /**
     * How the value should be understood and represented.
     */
    public QuantityComparatorEnum getComparator() {
        // The comparator is read from its element and converted to the enum.
        return this.base.getComparatorElement().getValueAsEnum();
    }

    public Quantity setComparator(QuantityComparatorEnum comparator) {
        this.base.setComparator(comparator);
        return this;
    }

    /**
     * A human-readable form of the unit.
     */
    public String getUnit() {
        return this.base.getUnit();
    }

    public Quantity setUnit(String unit) {
        this.base.setUnit(unit);
        return this;
    }

    /**
     * The identification of the system that provides the coded form of the unit.
     */
    public String getSystem() {
        return this.base.getSystem();
    }

    public Quantity setSystem(String unit) {
        this.base.setSystem(unit);
        return this;
    }

    /**
     * A computer processable form of the unit.
     */
    public String getCode() {
        return this.base.getCode();
    }

    public Quantity setCode(String unit) {
        this.base.setCode(unit);
        return this;
    }


    /**
     * Two quantities are equal when all five fields match. For example, the value is compared with
     * BigDecimal.equals, which also compares scale, so 1.0 and 1.00 are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Quantity quantity = (Quantity) o;

        if (getValue() != null ? !getValue().equals(quantity.getValue()) : quantity.getValue() != null) return false;
        if (getUnit() != null ? !getUnit().equals(quantity.getUnit()) : quantity.getUnit() != null) return false;
        if (getSystem() != null ? !getSystem().equals(quantity.getSystem()) : quantity.getSystem() != null)
            return false;
        if (getCode() != null ? !getCode().equals(quantity.getCode()) : quantity.getCode() != null) return false;
        // Comparator values are enum constants, so comparing them with == is enough. It is also
        // true when both are null.
        return getComparator() == quantity.getComparator();
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, combined with the multiplier 31, so
        // equal quantities get equal hash codes. A null field adds 0.
        int result = getValue() != null ? getValue().hashCode() : 0;
        result = 31 * result + (getComparator() != null ? getComparator().hashCode() : 0);
        result = 31 * result + (getUnit() != null ? getUnit().hashCode() : 0);
        result = 31 * result + (getSystem() != null ? getSystem().hashCode() : 0);
        result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
        return result;
    }

    public boolean isEmpty() {
        // Emptiness is decided entirely by the backing data type.
        return this.base.isEmpty();
    }
}
