/*
 * Translates FSIII functioning-condition code strings into an ability-to-function code and its
 * display text, with one enum constant for each supported condition. Callers either list the
 * accepted incoming codes or resolve one code to its constant and then read the two target fields
 * from it.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.reportofadmission

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

/**
 * Maps FSIII functioning conditions to MedCom ability to function codes
 */
enum class FSIIIFunctioningConditionsForMedComAbilityToFunctionEnum(
    val functioningConditionCode: String,
    val abilityToFunctionCode: String,
    val abilityToFunctionCodeDisplay: String
) {

    PERSONAL_CARE(
        functioningConditionCode = "Personlig_pleje",
        abilityToFunctionCode = "FA510",
        abilityToFunctionCodeDisplay = "Vaske sig"
    ),

    EATING_AND_DRINKING(
        functioningConditionCode = "Spise_og_drikke",
        abilityToFunctionCode = "FA550",
        abilityToFunctionCodeDisplay = "Spise"
    ),

    /**
     * Keys are matched as exact strings, so this entry is keyed by a dotted code while the others
     * use underscore words. For example, a lookup of "J3.5" yields this entry and "FA420".
     */
    REPOSITION_SELF(
        functioningConditionCode = "J3.5",
        abilityToFunctionCode = "FA420",
        abilityToFunctionCodeDisplay = "Forflytte sig"
    ),

    MOBILITY_AND_MOVEMENT(
        functioningConditionCode = "Mobilitet_og_bevaegelse",
        abilityToFunctionCode = "FA460",
        abilityToFunctionCodeDisplay = "Færden i forskellige omgivelser"
    );

    /**
     * Both helpers walk entries in declaration order. The lookup is a case-sensitive linear scan
     * that returns the first match and throws PlatformServiceException rather than returning null
     * for an unknown code.
     */
    companion object {

        /**
         * Functioning conditions codes
         */
        fun functioningConditionCodes() = entries.map { it.functioningConditionCode }

        /**
         * Get the enum for functioningConditionCode
         */
        fun forFunctioningConditionCode(functioningConditionCode: String) =
            entries.firstOrNull { it.functioningConditionCode == functioningConditionCode }
                ?: throw PlatformServiceException(
                    "Required value for field: functioningConditionCode: $functioningConditionCode not found in enum." +
                        " of type: ${FSIIIFunctioningConditionsForMedComAbilityToFunctionEnum::class.simpleName}" +
                        " not found for resource: null"
                )

    }

}
