/*
 * Holds one FFB condition: the base condition typed by level-1 and level-2 value sets, three
 * optional notes split by source, and a list of scored sub-themes.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel2

import java.io.Serializable

class FFBConditionDTO : AssessmentConditionDTO<FFBConditionValueSetLevel1, FFBConditionValueSetLevel2>(), Serializable {
    var noteFromCitizen: String? = null
    var noteFromOthers: String? = null
    var noteFromProfessional: String? = null
    /**
     * Defaults to an empty list rather than null, so callers can iterate without a null check.
     */
    var subThemes: List<FFBConditionSubThemeDTO> = listOf()
}
