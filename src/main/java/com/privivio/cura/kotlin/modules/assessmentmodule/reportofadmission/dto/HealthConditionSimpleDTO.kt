/*
 * Defines the serializable base shape of a health condition: a required level-1 area, a required
 * level-2 condition code and nullable notes.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel2
import java.io.Serializable

/**
 * Without an equals override, instances compare by identity.
 */
open class HealthConditionSimpleDTO(
    open val area: CodeDTO<FSIIIHealthConditionValueSetLevel1>,
    open val code: CodeDTO<FSIIIHealthConditionValueSetLevel2>,
    open val notes: String?
) : Serializable
