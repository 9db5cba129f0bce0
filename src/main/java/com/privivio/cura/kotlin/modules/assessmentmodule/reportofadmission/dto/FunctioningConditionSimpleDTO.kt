/*
 * Defines the shared, serializable shape of a functioning condition: a required level-2 condition
 * code, plus an optional severity level and free-text notes.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningLevelValueSet
import java.io.Serializable

/**
 * It declares no equals, so plain instances compare by identity.
 */
open class FunctioningConditionSimpleDTO (
    open val code: CodeDTO<FSIIIFunctioningConditionValueSetLevel2>,
    open val severity: CodeDTO<FSIIIFunctioningLevelValueSet>?,
    open val notes: String?
): Serializable
