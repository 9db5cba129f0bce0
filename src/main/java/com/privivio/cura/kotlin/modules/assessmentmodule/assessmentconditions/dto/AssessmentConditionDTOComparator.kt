/*
 * Orders condition DTOs by their VL2 codes through a ValueSetDTOComparator built once from the VL2
 * value set; the area code is ignored, so conditions from different areas are sorted by their own
 * code alone.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTOComparator

class AssessmentConditionDTOComparator<VL1 : ValueSetDeclaration, VL2 : ValueSetDeclaration>(valueSetDTO: ValueSetDTO<VL2>) :
    Comparator<AssessmentConditionDTO<VL1, VL2>> {
    private val valueSetComparator: ValueSetDTOComparator<VL2> = ValueSetDTOComparator<VL2>(valueSetDTO)

    override fun compare(a: AssessmentConditionDTO<VL1, VL2>, b: AssessmentConditionDTO<VL1, VL2>): Int {
        return valueSetComparator.compare(a.code, b.code)
    }
}
