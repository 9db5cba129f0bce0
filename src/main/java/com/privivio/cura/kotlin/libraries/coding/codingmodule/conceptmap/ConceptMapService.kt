/*
 * Fetches concept maps through the injected entity service and turns them into ConceptMapDTO via
 * ConceptMapMapper. Lookup by declaration searches on the declaration's canonical url and throws a
 * not-found exception on an empty result, while lookup by id reads the resource directly. Only the
 * service is held as state.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraConceptMap
import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformNotFoundServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.dto.ConceptMapDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.dto.ConceptMapMapper

class ConceptMapService(val service: IAbstractEntityService) : IConceptMapService {
    @Throws(PlatformServiceException::class)
    override fun <T : ConceptMapDeclaration> getConceptMapByDeclaration(declaration: T): ConceptMapDTO {
        // If several concept maps share the url, the first search result is used; no result
        // becomes PlatformNotFoundServiceException naming the url.
        return readConceptMap(declaration)?.let { ConceptMapMapper.map(it) }
            ?: throw PlatformNotFoundServiceException("ConceptMap not found for url: ${declaration.url}")
    }

    override fun getConceptMapById(id: String): ConceptMapDTO {
        // The Id is built from the ConceptMap resource name and the raw id with a null third
        // argument.
        val conceptMap = this.service.read(
            CuraConceptMap::class,
            Id(CuraConceptMap.fhirName, id, null)
        )

        return ConceptMapMapper.map(conceptMap)
    }

    @Throws(PlatformServiceException::class)
    private fun <T : ConceptMapDeclaration> readConceptMap(declaration: T): CuraConceptMap? {
        // Matches on the url that ConceptMapDeclaration builds from its id, so a stored concept
        // map is found only if its url equals that built value exactly.
        val resources = this.service.search(
            CuraConceptMap::class,
            SearchArgument().addCondition(CuraConceptMap.SP_URL.hasUrl(declaration.url))
        )
        return resources.firstOrNull()
    }
}
