/*
 * Holds a fixed list of conversion rules built in the constructor and answers lookups against it.
 * Callers either fetch every rule for a source and strength unit pair, to offer the possible
 * target units, or fetch one rule for an exact source, target and strength triple. The list is not
 * changed after construction.
 */
package com.privivio.cura.client.component.medication.medicationorder.dosageconversion;

import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderStrengthUnitValueSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DosageRuleProvider {
    private final List<DosageConversionRule> rules;

    public DosageRuleProvider() {
        rules = new ArrayList<>();
        // All six rules convert a milligram dosage with milligram strength to a different
        // tablet-type unit, each with factor 1.0.
        rules.add(new DosageConversionRule(MedicationOrderStrengthUnitValueSet.MG, MedicationOrderDosageUnitValueSet.MG, MedicationOrderDosageUnitValueSet.TABLET, 1.0));
        rules.add(new DosageConversionRule(MedicationOrderStrengthUnitValueSet.MG, MedicationOrderDosageUnitValueSet.MG, MedicationOrderDosageUnitValueSet.TYGGETABLET, 1.0));
        rules.add(new DosageConversionRule(MedicationOrderStrengthUnitValueSet.MG, MedicationOrderDosageUnitValueSet.MG, MedicationOrderDosageUnitValueSet.SUGETABLET, 1.0));
        rules.add(new DosageConversionRule(MedicationOrderStrengthUnitValueSet.MG, MedicationOrderDosageUnitValueSet.MG, MedicationOrderDosageUnitValueSet.BRUSETABLET, 1.0));
        rules.add(new DosageConversionRule(MedicationOrderStrengthUnitValueSet.MG, MedicationOrderDosageUnitValueSet.MG, MedicationOrderDosageUnitValueSet.VAGINALTABLET, 1.0));
        rules.add(new DosageConversionRule(MedicationOrderStrengthUnitValueSet.MG, MedicationOrderDosageUnitValueSet.MG, MedicationOrderDosageUnitValueSet.TABLET_TIL_REKTAL_ANVENDELSE, 1.0));

        // Relies on DosageConversionRule.equals and hashCode; any two rules equal in all four
        // fields make the set smaller and abort construction.
        if (new HashSet<>(rules).size() != rules.size()) {
            throw new IllegalArgumentException("Duplicate rules added. This is not possible right now. See getMatchingRule for FMK.");
        }
    }

    /**
     * Argument order differs from the rule's own method: dosage unit first here, strength unit
     * second. Results keep list order; with MG and MG all six rules come back, otherwise an empty
     * list.
     */
    public List<DosageConversionRule> getMatchingRules(MedicationOrderDosageUnitValueSet dosageUnit, MedicationOrderStrengthUnitValueSet strengthUnit) {
        List<DosageConversionRule> matchingRules = new ArrayList<>();
        for (DosageConversionRule rule : rules) {
            if (rule.matchesStrengthAndDosageUnitSrc(strengthUnit, dosageUnit)) {
                matchingRules.add(rule);
            }
        }
        return matchingRules;
    }

    /**
     * Returns the first rule in list order whose three units match; the duplicate check in the
     * constructor keeps the match unique only when the factor is the same too.
     */
    public DosageConversionRule getMatchingRule(MedicationOrderDosageUnitValueSet dosageUnitSrc, MedicationOrderDosageUnitValueSet dosageUnitTarget, MedicationOrderStrengthUnitValueSet strengthUnit) {
        for (DosageConversionRule rule : rules) {
            if (rule.matchesStrengthAndDosageUnitSrcAndTarget(strengthUnit, dosageUnitSrc, dosageUnitTarget)) {
                return rule;
            }
        }
        // Callers must handle null when no rule covers the given units.
        return null;
    }
}
