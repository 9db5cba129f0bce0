/*
 * Orders codes by their position in a given list: listed codes come first, and unlisted codes
 * follow, sorted by display text.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class CodeDTOComparator<T : ValueSetDeclaration>(
    private val compareValues: List<CodeDTO<T>>
) : Comparator<CodeDTO<T>> {

    override fun compare(a: CodeDTO<T>, b: CodeDTO<T>): Int {
        val aIndex = compareValues.indexOf(a)
        val bIndex = compareValues.indexOf(b)
        // The lookup uses data class equality over all three fields. For example, with the list
        // [X, Y], comparing Y with X compares 1 to 0, which is positive, so X sorts first.
        return when {
            aIndex == -1 && bIndex >= 0 -> {
                1
            }
            aIndex >= 0 && bIndex == -1 -> {
                -1
            }
            aIndex == -1 && bIndex == -1 -> {
                a.display.compareTo(b.display)
            }
            else -> aIndex.compareTo(bIndex)
        }
    }
}
