/*
 * Orders sub-themes by their code, using a list of value set codes given at construction. The list
 * is converted once into typed CodeDTOs and handed to a CodeDTOComparator. Each compare call
 * passes the two sub-themes' codes to that comparator.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTOComparator
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetCodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel3

class ReferencedSubThemeDTOComparator(subThemeCodes: List<ValueSetCodeDTO<*>>): Comparator<ReferencedSubThemeDTO> {
    /**
     * Each ValueSetCodeDTO of any value set is reduced to its system, code and display, then
     * retyped as an FFBConditionValueSetLevel3 CodeDTO to match the comparator's type parameter.
     */
    private val compareValues: List<CodeDTO<FFBConditionValueSetLevel3>> = subThemeCodes.map {
        CodeDTO(
            system = it.code.system,
            code = it.code.code,
            display = it.code.display
        )
    }

    private val codeDTOComparator: CodeDTOComparator<FFBConditionValueSetLevel3> = CodeDTOComparator(compareValues)

    /**
     * Only the code is compared, so sub-themes with equal codes but different scores compare as 0.
     */
    override fun compare(a: ReferencedSubThemeDTO, b: ReferencedSubThemeDTO): Int {
        return codeDTOComparator.compare(a.code, b.code)
    }
}
