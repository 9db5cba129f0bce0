/*
 * One condition entry in the conditions overview: its VL2 code, the optional condition record, and
 * sub-condition codes from value set V, with flags for scoring sub-conditions and for referenced
 * conditions, both false by default.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

import java.io.Serializable

class AssessmentConditionsOverviewConditionDTO<V : ValueSetDeclaration, VL1 : ValueSetDeclaration, VL2 : ValueSetDeclaration, D : AssessmentConditionDTO<VL1, VL2>> :
    Serializable {
    var areSubConditionsScorable: Boolean = false
    lateinit var code: CodeDTO<VL2>
    var condition: D? = null
    var subConditionCodes: List<CodeDTO<V>> = emptyList()
    var hasReferencedConditions: Boolean = false
}
