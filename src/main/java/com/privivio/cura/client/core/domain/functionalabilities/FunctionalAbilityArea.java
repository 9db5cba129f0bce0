/*
 * Groups functional ability conditions into five areas, each constant holding Danish display text,
 * a code string and the set of conditions that belong to it. Lookups go from a condition to its
 * area by scanning the constants in declaration order, or from a constant name to the area.
 * Callers get copies of the condition sets, so the sets held by each constant stay as declared.
 */
package com.privivio.cura.client.core.domain.functionalabilities;

import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;

import java.util.EnumSet;

public enum FunctionalAbilityArea {
    SelfCare("Egenomsorg", "deb2d27b-65d3-4103-9937-898f6a2abe14", EnumSet.of(FunctionalAbilityConditionValueSet.WashingSelf, FunctionalAbilityConditionValueSet.BodilyCare, FunctionalAbilityConditionValueSet.DressAndUndress, FunctionalAbilityConditionValueSet.Drinking, FunctionalAbilityConditionValueSet.FoodIntake, FunctionalAbilityConditionValueSet.Eating, FunctionalAbilityConditionValueSet.CareForOwnHealth, FunctionalAbilityConditionValueSet.UseTheToilet)),
    PracticalTasks("Praktiske opgaver", "8b18cc4f-b2db-41e0-8a59-a8da9e810810", EnumSet.of(FunctionalAbilityConditionValueSet.HouseKeeping, FunctionalAbilityConditionValueSet.Cooking, FunctionalAbilityConditionValueSet.PerformingDailyRoutines, FunctionalAbilityConditionValueSet.AcquireGoodsAndServices)),
    Mobility("Mobilitet", "afba17e1-13ea-4b5a-a218-d996be4043ee", EnumSet.of(FunctionalAbilityConditionValueSet.LiftAndCarry, FunctionalAbilityConditionValueSet.MoveAbout, FunctionalAbilityConditionValueSet.UsingMeansOfTransportation, FunctionalAbilityConditionValueSet.MoveInDifferentEnvironments, FunctionalAbilityConditionValueSet.RepositionSelf, FunctionalAbilityConditionValueSet.ChangeBodyPosition, FunctionalAbilityConditionValueSet.MuscularStrength, FunctionalAbilityConditionValueSet.Walking, FunctionalAbilityConditionValueSet.Stamina)),
    MentalFunctions("Mentale funktioner", "b2004d5d-d933-46a7-b736-9ea78a32fcda", EnumSet.of(FunctionalAbilityConditionValueSet.UsingCommunicationEquipmentAndTechniques, FunctionalAbilityConditionValueSet.Memory, FunctionalAbilityConditionValueSet.OrientationAbility, FunctionalAbilityConditionValueSet.CognitiveFunctions, FunctionalAbilityConditionValueSet.EmotionalFunctions, FunctionalAbilityConditionValueSet.EnergyAndAction, FunctionalAbilityConditionValueSet.GainingNewSkills, FunctionalAbilityConditionValueSet.ProblemSolving)),
    CommunityLife("Samfundsliv", "7d2bf398-21e0-46be-84a5-872831bca4f5", EnumSet.of(FunctionalAbilityConditionValueSet.PerformPaidWork));
    private final String danishText;
    private final String valueSetCode;
    /**
     * Shared through the constant by every caller, so it is never handed out directly.
     */
    private final EnumSet<FunctionalAbilityConditionValueSet> conditions;

    FunctionalAbilityArea(String danishText, String valueSetCode,EnumSet<FunctionalAbilityConditionValueSet> conditions) {
        this.danishText = danishText;
        this.valueSetCode = valueSetCode;
        this.conditions = conditions;
    }

    public EnumSet<FunctionalAbilityConditionValueSet> getConditions() {
        // Returns a new EnumSet on each call, so callers may change it without affecting the area.
        return EnumSet.copyOf(conditions);
    }

    /**
     * Returns the Danish text whatever the current locale is.
     */
    public String getAreaForLocale() {
        return danishText;
    }

    /**
     * Returns the first area in declaration order whose set contains the condition. A condition in
     * no set, including null, which EnumSet.contains reports as absent, raises
     * IllegalArgumentException.
     */
    public static FunctionalAbilityArea getAreaForCondition(FunctionalAbilityConditionValueSet condition) {
        for (FunctionalAbilityArea ability : values()) {
            if (ability.conditions.contains(condition)) {
                return ability;
            }
        }
        throw new IllegalArgumentException("FunctionalAbilityArea not found for " + condition);
    }

    /**
     * Matches the constant name exactly and case-sensitively: "Mobility" gives Mobility, but
     * "mobility" gives null. Unlike valueOf it returns null rather than throwing, also for a null
     * name.
     */
    public static FunctionalAbilityArea getAreaFromName(String name) {
        for (FunctionalAbilityArea area : FunctionalAbilityArea.values()) {
            if (area.name().equals(name)) {
                return area;
            }
        }
        return null;
    }


}
