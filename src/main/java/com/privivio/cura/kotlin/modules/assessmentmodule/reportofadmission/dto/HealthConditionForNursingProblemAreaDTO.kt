/*
 * Holds a health condition as a level-1 area code and a level-2 condition code, with optional
 * notes, and passes all three to its base class.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel2

/**
 * Equality compares all three values.
 */
data class HealthConditionForNursingProblemAreaDTO(
    override val area: CodeDTO<FSIIIHealthConditionValueSetLevel1>,
    override val code: CodeDTO<FSIIIHealthConditionValueSetLevel2>,
    override val notes: String?
): HealthConditionSimpleDTO(area, code, notes)
