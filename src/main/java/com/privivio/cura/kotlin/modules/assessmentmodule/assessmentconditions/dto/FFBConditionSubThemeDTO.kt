/*
 * Pairs a required condition code with an optional functioning-level score for one sub-theme of an
 * FFB condition.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBFunctioningLevelValueSet

import java.io.Serializable

class FFBConditionSubThemeDTO : Serializable {
    /**
     * Reading code before it is assigned throws UninitializedPropertyAccessException, so whoever
     * builds this DTO must set it first.
     */
    lateinit var code: CodeDTO<FFBConditionValueSet>
    var score: CodeDTO<FFBFunctioningLevelValueSet>? = null
}
