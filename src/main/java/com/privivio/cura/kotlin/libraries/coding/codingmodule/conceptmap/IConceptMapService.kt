/*
 * Contract for fetching concept maps as ConceptMapDTO, either by a declaration's canonical url or
 * by a raw id; only the declaration lookup declares PlatformServiceException.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.dto.ConceptMapDTO

interface IConceptMapService {
    @Throws(PlatformServiceException::class)
    fun <T : ConceptMapDeclaration> getConceptMapByDeclaration(declaration: T): ConceptMapDTO
    fun getConceptMapById(id: String): ConceptMapDTO
}
