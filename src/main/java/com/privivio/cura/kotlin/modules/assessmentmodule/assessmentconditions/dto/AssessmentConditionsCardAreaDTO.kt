/*
 * One area of a conditions card: the area code, fixed at construction, plus an optional id, notes
 * and a condition list, which stays null rather than empty when unset.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

import java.io.Serializable

class AssessmentConditionsCardAreaDTO<VL1 : ValueSetDeclaration, VL2 : ValueSetDeclaration, D : AssessmentConditionDTO<VL1, VL2>>(
    val area: CodeDTO<VL1>
) : Serializable {
    var id: Id? = null
    var conditions: List<D>? = null
    var notes: String? = null
}
