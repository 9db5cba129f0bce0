/*
 * Carries an FFB condition area, adding a free-text partial analysis to the generic area fields
 * typed by level-1 codes.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel1

import java.io.Serializable

class FFBConditionAreaDTO : AssessmentConditionAreaDTO<FFBConditionValueSetLevel1>(), Serializable {
    var partialAnalysis: String? = null
}
