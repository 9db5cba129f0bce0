/*
 * Holds one ICS condition typed by level-1 and level-2 value sets, with optional notes from the
 * child, the parents, others and a professional, plus a score.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSFunctioningLevelValueSet

class ICSConditionDTO : AssessmentConditionDTO<ICSConditionValueSetLevel1, ICSConditionValueSetLevel2>() {
    var noteFromChild: String? = null
    var noteFromParents: String? = null
    var noteFromOthers: String? = null
    var noteFromProfessional: String? = null
    /**
     * Drawn from the ICS functioning-level value set. Null until the condition is scored.
     */
    var score: CodeDTO<ICSFunctioningLevelValueSet>? = null
}
