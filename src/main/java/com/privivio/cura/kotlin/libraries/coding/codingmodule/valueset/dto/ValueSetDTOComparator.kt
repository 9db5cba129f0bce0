/*
 * Compares two codes of a value set by passing every call on to a CodeDTOComparator that is built
 * once, at construction, from the set's codes.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTOComparator
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

internal class ValueSetDTOComparator<T : ValueSetDeclaration>(valueSetDTO: ValueSetDTO<T>) : Comparator<CodeDTO<T>> {

    /**
     * Only top-level codes are taken here, so children nested under them are not in this list.
     */
    private val compareValues: List<CodeDTO<T>> = valueSetDTO.codes.map { it.code }
    private val codeDTOComparator = CodeDTOComparator(compareValues)

    override fun compare(a: CodeDTO<T>, b: CodeDTO<T>): Int {
        return codeDTOComparator.compare(a, b)
    }
}
