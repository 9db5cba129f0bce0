/*
 * Holds a required level-1 health condition area code with optional notes, both passed unchanged
 * to its base class.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel1

/**
 * Equality covers both code and notes.
 */
data class HealthConditionAreaForNursingProblemAreaDTO (
    override val code: CodeDTO<FSIIIHealthConditionValueSetLevel1>,
    override val notes: String?
): HealthConditionAreaSimpleDTO(code, notes)
