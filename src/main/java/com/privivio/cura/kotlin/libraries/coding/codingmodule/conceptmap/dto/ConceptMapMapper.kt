/*
 * Converts a CuraConceptMap into a ConceptMapDTO that maps each source element to the list of its
 * targets. A missing element list gives an empty map. Missing targets give an empty list, and a
 * missing code system becomes an empty string. A missing source code, target code or url stops the
 * whole conversion with a PlatformServiceException.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.dto

import com.privivio.cura.kotlin.core.model.CuraConceptMap
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

class ConceptMapMapper {
    companion object {
        fun map(curaConceptMap: CuraConceptMap): ConceptMapDTO {
            val curaElements = curaConceptMap.element
            val elements: Map<ConceptMapElementDTO, List<ConceptMapElementDTO>> = if(curaElements != null) {
                buildMap {
                    curaElements.forEach {
                        // The key leaves equivalence unset, so only target entries carry it.
                        val key = ConceptMapElementDTO(codeSystem = it.codeSystem?.value?: "", code = it.code ?: throw PlatformServiceException("Required value of type: ${String::class.simpleName}"))
                        val value = if(it.target != null) {
                            it.target!!.map { target ->
                                ConceptMapElementDTO(codeSystem = target.codeSystem?.value ?: "", code = target.code ?: throw PlatformServiceException("Required value of type: ${String::class.simpleName}"), equivalence = target.equivalence)
                            }
                        } else {
                            listOf()
                        }
                        // If two elements produce equal keys, the later element's targets replace
                        // the earlier ones.
                        this[key] = value
                    }
                }
            } else {
                mapOf()
            }
            return ConceptMapDTO(url = curaConceptMap.url.value ?: throw PlatformServiceException("Required value for field: url of type: ${String::class.simpleName} not found for resource: ${curaConceptMap.id}"), elements = elements)
        }
    }
}
