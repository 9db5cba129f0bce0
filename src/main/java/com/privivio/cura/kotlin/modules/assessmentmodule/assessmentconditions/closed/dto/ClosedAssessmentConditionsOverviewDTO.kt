/*
 * Top level of the closed conditions overview: a serializable list of areas, each carrying its own
 * condition entries, with all four type parameters passed down unchanged so every level shares the
 * same value sets and DTO types.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.closed.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTO

import java.io.Serializable

class ClosedAssessmentConditionsOverviewDTO<
        VL1 : ValueSetDeclaration,
        VL2 : ValueSetDeclaration,
        A : AssessmentConditionAreaDTO<VL1>,
        D : AssessmentConditionDTO<VL1, VL2>> :
    Serializable {
    var overviewAreas: List<ClosedAssessmentConditionsOverviewAreaDTO<VL1, VL2, A, D>> = emptyList()
}
