/*
 * Orders area DTOs by their codes, passing each comparison to a ValueSetDTOComparator built once
 * from the given value set.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTOComparator

class AssessmentConditionAreaDTOComparator<VL1 : ValueSetDeclaration>(valueSetDTO: ValueSetDTO<VL1>) :
    Comparator<AssessmentConditionAreaDTO<VL1>> {
    private val valueSetComparator: ValueSetDTOComparator<VL1> = ValueSetDTOComparator<VL1>(valueSetDTO)

    override fun compare(a: AssessmentConditionAreaDTO<VL1>, b: AssessmentConditionAreaDTO<VL1>): Int {
        // Only the codes are consulted, so no other field of an area ever affects the order.
        return valueSetComparator.compare(a.code, b.code)
    }
}
