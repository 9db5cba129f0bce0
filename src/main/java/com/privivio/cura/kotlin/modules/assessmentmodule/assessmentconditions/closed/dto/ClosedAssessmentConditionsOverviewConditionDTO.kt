/*
 * One condition entry inside a closed overview area, pairing the condition's VL2 code with the
 * condition record itself, which stays null when no record is attached.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.closed.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTO

import java.io.Serializable

class ClosedAssessmentConditionsOverviewConditionDTO<VL1 : ValueSetDeclaration, VL2 : ValueSetDeclaration, D : AssessmentConditionDTO<VL1, VL2>> :
    Serializable {

    lateinit var code: CodeDTO<VL2>
    var condition: D? = null

}
