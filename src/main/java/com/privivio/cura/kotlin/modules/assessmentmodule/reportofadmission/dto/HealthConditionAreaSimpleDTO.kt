/*
 * Defines the serializable base shape of a health condition area: a level-1 code and nullable
 * notes.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel1
import java.io.Serializable

/**
 * It has no equals, so instances compare by identity.
 */
open class HealthConditionAreaSimpleDTO(
    open val code: CodeDTO<FSIIIHealthConditionValueSetLevel1>,
    open val notes: String?
) : Serializable
