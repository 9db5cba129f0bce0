/*
 * Holds a coded functioning condition with optional severity and notes, and adds no fields to its
 * base class.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningLevelValueSet

/**
 * It gets value-based equals, yet never equals an ability-to-function instance with identical
 * values.
 */
data class FunctioningConditionForNursingProblemAreaDTO(
    override val code: CodeDTO<FSIIIFunctioningConditionValueSetLevel2>,
    override val severity: CodeDTO<FSIIIFunctioningLevelValueSet>?,
    override val notes: String?
):
    FunctioningConditionSimpleDTO(code, severity, notes)
