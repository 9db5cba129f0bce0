/*
 * Holds a coded functioning condition with optional severity and notes, plus optional
 * last-assessed and last-client-updated timestamps.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningLevelValueSet
import kotlinx.datetime.LocalDateTime

/**
 * The three shared values are passed to the base constructor, and the generated equals and
 * hashCode also compare both timestamps.
 */
data class FunctioningConditionForAbilityToFunctionDTO(
    override val code: CodeDTO<FSIIIFunctioningConditionValueSetLevel2>,
    override val severity: CodeDTO<FSIIIFunctioningLevelValueSet>?,
    override val notes: String?,
    val lastAssessedDate: LocalDateTime?,
    val lastClientUpdatedDate: LocalDateTime?
):
    FunctioningConditionSimpleDTO(code, severity, notes)
