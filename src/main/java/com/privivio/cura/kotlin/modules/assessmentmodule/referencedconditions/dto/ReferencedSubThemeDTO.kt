/*
 * Pairs a fixed level-3 FFB condition code with an optional functioning-level score that stays
 * null until set. As a data class, its equality and hash include the score.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel3
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBFunctioningLevelValueSet
import java.io.Serializable

data class ReferencedSubThemeDTO(
    val code: CodeDTO<FFBConditionValueSetLevel3>,
    var score: CodeDTO<FFBFunctioningLevelValueSet>? = null
): Serializable
