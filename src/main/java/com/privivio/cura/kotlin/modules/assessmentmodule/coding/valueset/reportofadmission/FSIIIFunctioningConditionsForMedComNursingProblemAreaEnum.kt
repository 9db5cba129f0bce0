/*
 * Translates FSIII functioning-condition code strings into a nursing problem area code. Rather
 * than holding literal codes, each constant reads its code from a
 * FSIIIHealthConditionAreasForMedComNursingProblemAreaEnum constant, so changing a code there also
 * changes it here. Several conditions share one target, so the mapping runs only from condition to
 * code and cannot be reversed uniquely. The companion lists the accepted condition codes and
 * provides a lookup that throws on a miss.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.reportofadmission

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

/**
 * Maps FSIII functioning conditions to MedCom nursing problem area codes
 */
enum class FSIIIFunctioningConditionsForMedComNursingProblemAreaEnum(
    val functioningConditionCode: String,
    val nursingProblemAreaCode: String
) {
    /**
     * HEALTH_COMPETENCE, ENERGY_AND_ACTION and WELLBEING all resolve to the PSYCHOSOCIAL_FACTORS
     * code, "E-12345".
     */
    HEALTH_COMPETENCE(
        functioningConditionCode = "Sundhedskompetence",
        nursingProblemAreaCode = FSIIIHealthConditionAreasForMedComNursingProblemAreaEnum.PSYCHOSOCIAL_FACTORS.nursingProblemAreaCode
    ),

    COMMUNICATION(
        functioningConditionCode = "Kommunikation",
        nursingProblemAreaCode = FSIIIHealthConditionAreasForMedComNursingProblemAreaEnum.COMMUNICATION.nursingProblemAreaCode
    ),

    COGNITIVE_FUNCTIONS(
        functioningConditionCode = "Kognitive_funktioner",
        nursingProblemAreaCode = FSIIIHealthConditionAreasForMedComNursingProblemAreaEnum.KNOWLEDGE_AND_DEVELOPMENT.nursingProblemAreaCode
    ),

    ENERGY_AND_ACTION(
        functioningConditionCode = "J4.6",
        nursingProblemAreaCode = FSIIIHealthConditionAreasForMedComNursingProblemAreaEnum.PSYCHOSOCIAL_FACTORS.nursingProblemAreaCode
    ),

    /**
     * Example: forFunctioningConditionCode("J4.2") returns MEMORY, whose nursingProblemAreaCode is
     * the KNOWLEDGE_AND_DEVELOPMENT code, "J-12345".
     */
    MEMORY(
        functioningConditionCode = "J4.2",
        nursingProblemAreaCode = FSIIIHealthConditionAreasForMedComNursingProblemAreaEnum.KNOWLEDGE_AND_DEVELOPMENT.nursingProblemAreaCode
    ),

    WELLBEING(
        functioningConditionCode = "Trivsel_funktionsevnetilstand",
        nursingProblemAreaCode = FSIIIHealthConditionAreasForMedComNursingProblemAreaEnum.PSYCHOSOCIAL_FACTORS.nursingProblemAreaCode
    );

    /**
     * Lookup is an exact, case-sensitive scan in declaration order. An unknown code throws
     * PlatformServiceException rather than yielding null.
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
                        " of type: ${FSIIIFunctioningConditionsForMedComNursingProblemAreaEnum::class.simpleName}" +
                        " not found for resource: null"
                )

    }
}
