/*
 * Describes one conversion of a dosage from a source unit to a target unit, for a given strength
 * unit and with a multiplier factor. Lookups call the two matches methods, which compare units
 * with ==. getDosageRuleConverter then binds a concrete strength value so the factor can be
 * applied. equals and hashCode cover all four fields, so rules can be checked for duplicates in a
 * hash set.
 */
package com.privivio.cura.client.component.medication.medicationorder.dosageconversion;

import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderStrengthUnitValueSet;

public final class DosageConversionRule {
    private final MedicationOrderStrengthUnitValueSet strength;
    private final MedicationOrderDosageUnitValueSet dosageUnitSrc;
    private final MedicationOrderDosageUnitValueSet dosageUnitTarget;
    /**
     * Multiplier applied after dividing the dosage by the strength; the provider's rules all use
     * 1.0.
     */
    private final double factor;

    public DosageConversionRule(MedicationOrderStrengthUnitValueSet strength, MedicationOrderDosageUnitValueSet dosageUnitSrc, MedicationOrderDosageUnitValueSet dosageUnitTarget, double factor) {
        this.strength = strength;
        this.dosageUnitSrc = dosageUnitSrc;
        this.dosageUnitTarget = dosageUnitTarget;
        this.factor = factor;
    }

    /**
     * Ignores the target unit, so several rules can match one strength and source pair.
     */
    public boolean matchesStrengthAndDosageUnitSrc(MedicationOrderStrengthUnitValueSet strengthUnit, MedicationOrderDosageUnitValueSet dosageUnit) {
        return this.strength == strengthUnit && this.dosageUnitSrc == dosageUnit;
    }

    /**
     * Adds the target unit to the comparison, narrowing the lookup to at most one distinct rule.
     */
    public boolean matchesStrengthAndDosageUnitSrcAndTarget(MedicationOrderStrengthUnitValueSet strengthUnit, MedicationOrderDosageUnitValueSet dosageUnitSrc, MedicationOrderDosageUnitValueSet dosageUnitTarget) {
        return this.strength == strengthUnit && this.dosageUnitSrc == dosageUnitSrc && this.dosageUnitTarget == dosageUnitTarget;
    }

    public MedicationOrderDosageUnitValueSet getDosageUnitTarget() {
        return dosageUnitTarget;
    }

    /**
     * A null strength is allowed; the converter then returns dosages unchanged.
     */
    public DosageRuleConverter getDosageRuleConverter(Double strength) {
        return new DosageRuleConverter(this, strength);
    }

    public double getFactor() {
        return factor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DosageConversionRule rule = (DosageConversionRule) o;

        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(rule.factor, factor) != 0) {
            return false;
        }
        if (strength != rule.strength) {
            return false;
        }
        if (dosageUnitSrc != rule.dosageUnitSrc) {
            return false;
        }
        return dosageUnitTarget == rule.dosageUnitTarget;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = strength.hashCode();
        result = 31 * result + dosageUnitSrc.hashCode();
        result = 31 * result + dosageUnitTarget.hashCode();
        // The factor is folded in through its long bits, the same way Double.hashCode combines the
        // two halves.
        temp = Double.doubleToLongBits(factor);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
