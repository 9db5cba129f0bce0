/*
 * One area of the conditions overview, built like its closed counterpart but with an extra V
 * parameter passed to each condition entry for sub-condition codes; the area record is optional,
 * while code must be assigned.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

import java.io.Serializable

class AssessmentConditionsOverviewAreaDTO<
        V : ValueSetDeclaration,
        VL1 : ValueSetDeclaration,
        VL2 : ValueSetDeclaration,
        A : AssessmentConditionAreaDTO<VL1>,
        D : AssessmentConditionDTO<VL1, VL2>> :
    Serializable {
    var areConditionsScorable: Boolean = false
    var area: A? = null
    lateinit var code: CodeDTO<VL1>
    var overviewConditions: List<AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D>> = emptyList()

}
