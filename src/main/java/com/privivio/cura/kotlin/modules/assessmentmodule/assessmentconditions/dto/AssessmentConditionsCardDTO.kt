/*
 * Conditions card made of area entries; the list starts empty, so a new card has no areas until
 * one is assigned.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

import java.io.Serializable

class AssessmentConditionsCardDTO<VL1 : ValueSetDeclaration, VL2 : ValueSetDeclaration, D : AssessmentConditionDTO<VL1, VL2>> :
    Serializable {
    var areas: List<AssessmentConditionsCardAreaDTO<VL1, VL2, D>> = emptyList()
}
