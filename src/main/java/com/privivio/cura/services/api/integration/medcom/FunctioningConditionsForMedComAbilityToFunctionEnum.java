package com.privivio.cura.services.api.integration.medcom;

import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * enum specifying the functioning conditions and their appropriately mapping
 * medcom ability to function
 *
 */
public enum FunctioningConditionsForMedComAbilityToFunctionEnum {
    /**
     * Several conditions may share one MedCom code, as WASHING_SELF and BODY_CARE both do here.
     * The reverse lookup is by condition code only, so a MedCom code does not identify a single
     * constant.
     */
    WASHING_SELF(FunctionalAbilityConditionValueSet.WashingSelf, "FA510"),
    BODY_CARE(FunctionalAbilityConditionValueSet.BodilyCare, "FA510"),
    DRESS_AND_UNDRESS(FunctionalAbilityConditionValueSet.DressAndUndress, "FA540"),
    USE_THE_TOILET(FunctionalAbilityConditionValueSet.UseTheToilet, "FA530"),
    REPOSITION_SELF(FunctionalAbilityConditionValueSet.RepositionSelf, "FA420"),
    MOVE_IN_DIFFERENT_ENVIRONMENTS(FunctionalAbilityConditionValueSet.MoveInDifferentEnvironments, "FA460"),
    DRINKING(FunctionalAbilityConditionValueSet.Drinking, "FA560"),
    EATING(FunctionalAbilityConditionValueSet.Eating, "FA550");

    /**
     * This map is keyed by the value-set code. If two constants had the same condition code, the
     * later one in declaration order would silently replace the earlier.
     */
    private static final Map<String, FunctioningConditionsForMedComAbilityToFunctionEnum> CODE_TO_ENUM = new HashMap<>();

    static {
        // This runs once when the class loads, after all constants exist, so every value-set code
        // is registered.
        for (FunctioningConditionsForMedComAbilityToFunctionEnum fcfmcatfe : FunctioningConditionsForMedComAbilityToFunctionEnum.values()) {
            CODE_TO_ENUM.put(fcfmcatfe.getFunctioningConditionCode(), fcfmcatfe);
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
     * <p>Getter for the field <code>medComAbilityToFunctionCode</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getMedComAbilityToFunctionCode() {
        return medComAbilityToFunctionCode;
    }

    /**
     * <p>Getter for the field <code>display</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getDisplay() {
        // The " (FSIII)" suffix is stripped from the display text; a display without it is
        // returned unchanged.
        return this.functioningConditionValueSet.getCoding().getDisplay().replace(" (FSIII)", "");
    }

    private final String medComAbilityToFunctionCode;

    FunctioningConditionsForMedComAbilityToFunctionEnum(FunctionalAbilityConditionValueSet functioningConditionValueSet, String medComAbilityToFunctionCode) {
        this.functioningConditionValueSet = functioningConditionValueSet;
        this.medComAbilityToFunctionCode = medComAbilityToFunctionCode;
    }

    /**
     * <p>functioningConditionCodes.</p>
     *
     * @return a {@link java.util.List} object.
     */
    public static List<String> functioningConditionCodes() {
        // The result follows HashMap key order, so callers must not rely on declaration order. A
        // new list is returned, so changing it does not touch the map.
        return new ArrayList<>(CODE_TO_ENUM.keySet());
    }

    /**
     * <p>forFunctioningConditionCode.</p>
     *
     * @param functioningConditionCode a {@link java.lang.String} object.
     * @return a {@link com.privivio.cura.services.api.integration.medcom.FunctioningConditionsForMedComAbilityToFunctionEnum} object.
     */
    public static FunctioningConditionsForMedComAbilityToFunctionEnum forFunctioningConditionCode(String functioningConditionCode) {
        // This returns null for an unknown or null code.
        return CODE_TO_ENUM.get(functioningConditionCode);
    }
}
