/*
 * Applies one rule's factor to a dosage: the dosage is divided by the bound strength, multiplied
 * by the factor and rounded half-up to three decimals.
 */
package com.privivio.cura.client.component.medication.medicationorder.dosageconversion;

import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DosageRuleConverter {
    private static final int DOSAGE_FRACTIONAL_DECIMALS = 3;

    private final DosageConversionRule rule;
    private final Double strength;

    DosageRuleConverter(DosageConversionRule rule, Double strength) {
        this.rule = rule;
        this.strength = strength;
    }

    public Double convert(Double dosage) {
        // If either value is null, the input dosage is returned as is, including null.
        if (dosage != null && strength != null) {
            return calculateDosage(dosage, rule.getFactor(), strength, DOSAGE_FRACTIONAL_DECIMALS);
        }
        return dosage;
    }

    private static double calculateDosage(double dosage, double factor, double strength, int decimals) {
        // Example: dosage 100, strength 3, factor 1.0 gives 33.333...; rounding gives 33.333.
        return DosageRuleConverter.round(dosage / strength * factor, decimals);
    }

    private static double round(double value, int scale) {
        // BigDecimal.valueOf uses the double's shortest string form, so a value like 2.0005 rounds
        // to 2.001.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public MedicationOrderDosageUnitValueSet getDosageUnitTarget() {
        return rule.getDosageUnitTarget();
    }
}
