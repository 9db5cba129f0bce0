/*
 * Root of the conditions overview, holding area entries that carry all five type parameters down
 * to their condition entries; the list defaults to empty.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

import java.io.Serializable

class AssessmentConditionsOverviewDTO<
        V : ValueSetDeclaration,
        VL1 : ValueSetDeclaration,
        VL2 : ValueSetDeclaration,
        A : AssessmentConditionAreaDTO<VL1>,
        D : AssessmentConditionDTO<VL1, VL2>> :
    Serializable {
    var overviewAreas: List<AssessmentConditionsOverviewAreaDTO<V, VL1, VL2, A, D>> = emptyList()
}
