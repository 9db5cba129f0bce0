/*
 * Pairs each FSIII health condition area code, "I2" through "I12", with a nursing problem area
 * code. The functioning-condition mapping enum reads its targets from these constants, so edits
 * here change both mappings. The companion lists the area codes and resolves one code to its
 * constant.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.reportofadmission

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

enum class FSIIIHealthConditionAreasForMedComNursingProblemAreaEnum(
    val healthConditionAreaCode: String,
    val nursingProblemAreaCode: String
) {

    /**
     * Each of the eleven constants has a distinct area code and a distinct nursing code, so this
     * mapping is one-to-one in both directions.
     */
    MUSCULOSKELETAL_SYSTEM(
        healthConditionAreaCode = "I2",
        nursingProblemAreaCode = "A-12345"
    ),
    NUTRITION(
        healthConditionAreaCode = "I3",
        nursingProblemAreaCode = "B-12345"
    ),
    SKIN_AND_MUCOUS_MEMBRANE(
        healthConditionAreaCode = "I4",
        nursingProblemAreaCode = "C-12345"
    ),
    COMMUNICATION(
        healthConditionAreaCode = "I5",
        nursingProblemAreaCode = "D-12345"
    ),
    PSYCHOSOCIAL_FACTORS(
        healthConditionAreaCode = "I6",
        nursingProblemAreaCode = "E-12345"
    ),
    RESPIRATION_AND_CIRCULATION(
        healthConditionAreaCode = "I7",
        nursingProblemAreaCode = "F-12345"
    ),
    SEXUALITY(
        healthConditionAreaCode = "I8",
        nursingProblemAreaCode = "G-12345"
    ),
    PAIN_AND_SENSORY_PERCEPTION(
        healthConditionAreaCode = "I9",
        nursingProblemAreaCode = "H-12345"
    ),
    SLEEP_AND_REST(
        healthConditionAreaCode = "I10",
        nursingProblemAreaCode = "I-12345"
    ),
    KNOWLEDGE_AND_DEVELOPMENT(
        healthConditionAreaCode = "I11",
        nursingProblemAreaCode = "J-12345"
    ),
    SEPARATION_OF_WASTE_PRODUCTS(
        healthConditionAreaCode = "I12",
        nursingProblemAreaCode = "K-12345"
    );

    /**
     * healthConditionAreaCodes returns codes in declaration order, starting with I2. The lookup
     * compares whole strings, so "I1" matches nothing rather than matching "I10" as a prefix, and
     * an unknown code throws PlatformServiceException.
     */
    companion object {

        /**
         * Health Condition Area codes
         */
        fun healthConditionAreaCodes() = entries.map { it.healthConditionAreaCode }

        /**
         * Get the enum for healthConditionAreaCode
         */
        fun forHealthConditionAreaCode(healthConditionAreaCode: String) =
            entries.firstOrNull { it.healthConditionAreaCode == healthConditionAreaCode }
                ?: throw PlatformServiceException(
                    "Required value for field: healthConditionAreaCode: $healthConditionAreaCode not found in enum." +
                        " of type: ${FSIIIHealthConditionAreasForMedComNursingProblemAreaEnum::class.simpleName}" +
                        " not found for resource: null"
                )

    }

}
