/*
 * Maps functional-ability conditions from FunctionalAbilityConditionValueSet onto MedCom nursing
 * problem area codes, one constant per condition, and offers lookups in both directions. Lookup by
 * condition code goes through a map built once when the enum class initialises. Lookup by area
 * code scans all constants, because several conditions share one area code. Display texts come
 * from the value set with the " (FSIII)" suffix stripped, and LegacyMedComFunctioningConditions
 * uses the list of condition codes to choose which functioning conditions are relevant.
 */
package com.privivio.cura.services.api.integration.medcom;

import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * enum specifying the functioning conditions and their appropriately mapping
 * medcom nursing problem area codes
 *
 */
public enum FunctioningConditionsForMedComNursingProblemAreaEnum {
    /**
     * Each constant pairs one value-set entry with an area code, and the area codes repeat, so the
     * mapping is many-to-one: "A-12345" is shared by seven constants, "E-12345" by five, "J-12345"
     * by four, and "B-12345" and "D-12345" by one each, which accounts for all 18.
     */
    FOOD_INTAKE(FunctionalAbilityConditionValueSet.FoodIntake, "B-12345"),
    CARE_FOR_OWN_HEALTH(FunctionalAbilityConditionValueSet.CareForOwnHealth, "E-12345"),
    LIFT_AND_CARRY(FunctionalAbilityConditionValueSet.LiftAndCarry, "A-12345"),
    MOVE_ABOUT(FunctionalAbilityConditionValueSet.MoveAbout, "A-12345"),
    USING_MEANS_OF_TRANSPORTATION(FunctionalAbilityConditionValueSet.UsingMeansOfTransportation, "A-12345"),
    CHANGE_BODY_POSITION(FunctionalAbilityConditionValueSet.ChangeBodyPosition, "A-12345"),
    MUSCULAR_STRENGTH(FunctionalAbilityConditionValueSet.MuscularStrength, "A-12345"),
    WALKING(FunctionalAbilityConditionValueSet.Walking, "A-12345"),
    STAMINA(FunctionalAbilityConditionValueSet.Stamina, "A-12345"),
    USING_COMMUNICATION_EQUIPMENT_AND_TECHNIQUES(FunctionalAbilityConditionValueSet.UsingCommunicationEquipmentAndTechniques, "D-12345"),
    MEMORY(FunctionalAbilityConditionValueSet.Memory, "J-12345"),
    ORIENTATION_ABILIY(FunctionalAbilityConditionValueSet.OrientationAbility, "E-12345"),
    COGNITIVE_FUNCTIONS(FunctionalAbilityConditionValueSet.CognitiveFunctions, "J-12345"),
    EMOTIONAL_FUNCTIONS(FunctionalAbilityConditionValueSet.EmotionalFunctions, "E-12345"),
    ENERGY_AND_ACTION(FunctionalAbilityConditionValueSet.EnergyAndAction, "E-12345"),
    GAINING_NEW_SKILLS(FunctionalAbilityConditionValueSet.GainingNewSkills, "J-12345"),
    PROBLEM_SOLVING(FunctionalAbilityConditionValueSet.ProblemSolving, "J-12345"),
    PERFORM_PAID_WORK(FunctionalAbilityConditionValueSet.PerformPaidWork, "E-12345");

    /**
     * Keyed by the value-set code of each constant. The static block below fills it after all
     * constants are built, and it is only read after that. If two constants returned the same
     * code, the later one in declaration order would overwrite the earlier.
     */
    private static final Map<String, FunctioningConditionsForMedComNursingProblemAreaEnum> CODE_TO_ENUM = new HashMap<>();

    static {
        for (FunctioningConditionsForMedComNursingProblemAreaEnum fcfmcnpae : FunctioningConditionsForMedComNursingProblemAreaEnum.values()) {
            CODE_TO_ENUM.put(fcfmcnpae.getFunctioningConditionCode(), fcfmcnpae);
        }
    }

    /**
     * <p>Getter for the field <code>functioningConditionCode</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getFunctioningConditionCode() {
        return functioningConditionValueSet.getCode();
    }

    private final FunctionalAbilityConditionValueSet functioningConditionValueSet;

    /**
     * <p>Getter for the field <code>medComNursingProblemAreaCode</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getMedComNursingProblemAreaCode() {
        return medComNursingProblemAreaCode;
    }

    /**
     * <p>Getter for the field <code>display</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getDisplay() {
        // Takes the display of the value set's coding and removes the " (FSIII)" suffix wherever
        // it occurs; a display without the suffix is returned unchanged.
        return this.functioningConditionValueSet.getCoding().getDisplay().replace(" (FSIII)", "");
    }

    private final String medComNursingProblemAreaCode;

    FunctioningConditionsForMedComNursingProblemAreaEnum(FunctionalAbilityConditionValueSet functioningConditionValueSet, String medComNursingProblemAreaCode) {
        this.functioningConditionValueSet = functioningConditionValueSet;
        this.medComNursingProblemAreaCode = medComNursingProblemAreaCode;
    }

    /**
     * <p>functioningConditionCodes.</p>
     *
     * @return a {@link java.util.List} object.
     */
    public static List<String> functioningConditionCodes() {
        // Returns a new list on each call, so callers may change it without touching the map. Its
        // order follows the HashMap key set, not declaration order.
        return new ArrayList<>(CODE_TO_ENUM.keySet());
    }

    /**
     * <p>forFunctioningConditionCode.</p>
     *
     * @param functioningConditionCode a {@link java.lang.String} object.
     * @return a {@link com.privivio.cura.services.api.integration.medcom.FunctioningConditionsForMedComNursingProblemAreaEnum} object.
     */
    public static FunctioningConditionsForMedComNursingProblemAreaEnum forFunctioningConditionCode(String functioningConditionCode) {
        // Returns null when no constant has the given code, so callers must check the result.
        return CODE_TO_ENUM.get(functioningConditionCode);
    }

    /**
     * Scans every constant and keeps declaration order. An unknown or null area code matches
     * nothing and gives an empty list, because equals is called on each constant's own non-null
     * area code.
     */
    private static List<FunctioningConditionsForMedComNursingProblemAreaEnum> forMedComNursingProblemAreaCode(String medComNursingProblemAreaCode) {
        return Arrays.stream(FunctioningConditionsForMedComNursingProblemAreaEnum.values())
                .filter(fcfmcnpae -> fcfmcnpae.getMedComNursingProblemAreaCode().equals(medComNursingProblemAreaCode))
                .collect(Collectors.toList());
    }

    /**
     * <p>functioningConditionCodesForArea.</p>
     *
     * @param medComNursingProblemAreaCode a {@link java.lang.String} object.
     * @return a {@link java.util.List} object.
     */
    public static List<String> functioningConditionCodesForArea(String medComNursingProblemAreaCode) {
        // Looks up the condition codes for an area code: for example, "J-12345" gives the codes of
        // MEMORY, COGNITIVE_FUNCTIONS, GAINING_NEW_SKILLS and PROBLEM_SOLVING, in that order.
        return forMedComNursingProblemAreaCode(medComNursingProblemAreaCode).stream()
                .map(FunctioningConditionsForMedComNursingProblemAreaEnum::getFunctioningConditionCode)
                .collect(Collectors.toList());
    }
}
