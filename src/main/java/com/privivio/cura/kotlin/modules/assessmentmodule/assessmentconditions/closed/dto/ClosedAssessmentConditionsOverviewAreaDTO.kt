/*
 * Holds one area of the closed conditions overview: its code, an optional area record, and
 * condition entries typed with the same VL1, VL2 and D, so they match the area's value sets.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.closed.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTO

import java.io.Serializable

class ClosedAssessmentConditionsOverviewAreaDTO<VL1 : ValueSetDeclaration, VL2 : ValueSetDeclaration, A : AssessmentConditionAreaDTO<VL1>, D : AssessmentConditionDTO<VL1, VL2>> :
    Serializable {
    var areConditionsScorable: Boolean = false
    var area: A? = null
    /**
     * Must be assigned before it is read, because a lateinit property has no default and throws
     * when read unset.
     */
    lateinit var code: CodeDTO<VL1>
    var overviewConditions: List<ClosedAssessmentConditionsOverviewConditionDTO<VL1, VL2, D>> = emptyList()

}
