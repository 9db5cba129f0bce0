/*
 * Maps each health-condition group from HealthConditionGroupValueSet onto a MedCom nursing problem
 * area code, and finds constants by the group's code through a map built when the enum class
 * initialises. LegacyMedComHealthConditions uses the list of group codes to decide which groups in
 * the health-condition hierarchy get their own bucket.
 */
package com.privivio.cura.services.api.integration.medcom;

import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * enum specifying the health conditions and their appropriately mapping medcom nursing problem area codes
 *
 */
public enum HealthConditionsForMedComNursingProblemAreaEnum {
    /**
     * Unlike the functioning-condition mapping, every constant here has its own area code, A-12345
     * through K-12345, so the mapping is one-to-one across all 11 groups.
     */
    MUSCULOSKELETAL_SYSTEM(HealthConditionGroupValueSet.MusculoskeletalSystem, "A-12345"),
    NUTRITION(HealthConditionGroupValueSet.Nutrition, "B-12345"),
    SKIN_AND_MUCOUS_MEMBRANE(HealthConditionGroupValueSet.SkinAndMucousMembrane, "C-12345"),
    COMMUNICATION(HealthConditionGroupValueSet.Communication, "D-12345"),
    PSYCHOSOCIAL_FACTORS(HealthConditionGroupValueSet.PsychosocialFactors, "E-12345"),
    RESPIRATION_AND_CIRCULATION(HealthConditionGroupValueSet.RespirationAndCirculation, "F-12345"),
    SEXUALITY(HealthConditionGroupValueSet.Sexuality, "G-12345"),
    PAIN_AND_SENSORY_PERCEPTION(HealthConditionGroupValueSet.PainAndSensoryPerception, "H-12345"),
    SLEEP_AND_REST(HealthConditionGroupValueSet.SleepAndRest, "I-12345"),
    KNOWLEDGE_AND_DEVELOPMENT(HealthConditionGroupValueSet.KnowledgeAndDevelopment, "J-12345"),
    SEPARATION_OF_WASTE_PRODUCTS(HealthConditionGroupValueSet.SeparationOfWasteProducts, "K-12345");

    /**
     * Keyed by the group code. The static block fills it once, after the constants exist, and it
     * is only read after that.
     */
    private static final Map<String, HealthConditionsForMedComNursingProblemAreaEnum> CODE_TO_ENUM = new HashMap<>();

    static {
        for (HealthConditionsForMedComNursingProblemAreaEnum hcfmcnpae : HealthConditionsForMedComNursingProblemAreaEnum.values()) {
            CODE_TO_ENUM.put(hcfmcnpae.getHealthConditionCode(), hcfmcnpae);
        }
    }

    /**
     * <p>Getter for the field <code>healthConditionCode</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getHealthConditionCode() {
        return healthConditionGroupValueSet.getCode();
    }

    private final HealthConditionGroupValueSet healthConditionGroupValueSet;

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
        // Reads the display straight from the group value set, not from a coding as the
        // functioning-condition enums do, then strips the " (FSIII)" suffix.
        return this.healthConditionGroupValueSet.getDisplay().replace(" (FSIII)", "");
    }

    private final String medComNursingProblemAreaCode;

    HealthConditionsForMedComNursingProblemAreaEnum(HealthConditionGroupValueSet healthConditionGroupValueSet, String medComNursingProblemAreaCode) {
        this.healthConditionGroupValueSet = healthConditionGroupValueSet;
        this.medComNursingProblemAreaCode = medComNursingProblemAreaCode;
    }

    /**
     * <p>healthConditionCodes.</p>
     *
     * @return a {@link java.util.List} object.
     */
    public static List<String> healthConditionCodes() {
        // Returns a fresh copy on each call, in HashMap key-set order rather than declaration
        // order.
        return new ArrayList<>(CODE_TO_ENUM.keySet());
    }

    /**
     * <p>forHealthConditionCode.</p>
     *
     * @param healthConditionCode a {@link java.lang.String} object.
     * @return a {@link com.privivio.cura.services.api.integration.medcom.HealthConditionsForMedComNursingProblemAreaEnum} object.
     */
    public static HealthConditionsForMedComNursingProblemAreaEnum forHealthConditionCode(String healthConditionCode) {
        // Returns null when no constant has the given group code.
        return CODE_TO_ENUM.get(healthConditionCode);
    }
}
