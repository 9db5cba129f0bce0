/*
 * Holds one concept map, identified by url, as source elements mapped to lists of target elements,
 * and looks codes up in either direction by scanning the map's entries in order. Element matches
 * use data-class equality, so codeSystem, code and equivalence must all agree.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConceptMapDTO(
    val url: String,
    val elements: Map<ConceptMapElementDTO, List<ConceptMapElementDTO>>
) : java.io.Serializable {
    /**
     * Returns the first source whose target list contains an equal element, or null if none does.
     */
    fun getSourceCodeFromTargetCode(conceptMapElementDTO: ConceptMapElementDTO): ConceptMapElementDTO? {
        return elements.entries.firstOrNull { entry ->
            entry.value.contains(conceptMapElementDTO)
        }?.key
    }

    // Finds the first target element with the given code, then the source element mapping to it
    fun getSourceCodeFromTargetCode(code: String): String? {
        val element = elements.values.flatten().firstOrNull { it.code == code }
        return elements.entries.firstOrNull { entry ->
            entry.value.contains(element)
        }?.key?.code
    }


    fun getTargetElementsBySourceCodeSystem(sourceCodeSystem: String): List<ConceptMapElementDTO> {
        // Targets from every source in that system, concatenated in map order; duplicates are
        // kept.
        return elements.entries.filter { it.key.codeSystem == sourceCodeSystem }.map { it.value }.flatten()
    }

    fun getTargetElementsBySourceCodeAndSystem(
        sourceCode: String,
        sourceCodeSystem: String
    ): List<ConceptMapElementDTO> {
        // Only the first matching source is used.
        return elements.entries.firstOrNull { it.key.code == sourceCode && it.key.codeSystem == sourceCodeSystem }?.value
            ?: emptyList()
    }

    fun getTargetElementsBySourceCodes(sourceCodes: List<String>): List<ConceptMapElementDTO> {
        // Matches on code alone, whatever the code system.
        return elements.entries.filter { sourceCodes.contains(it.key.code) }.map { it.value }.flatten()
    }
}
