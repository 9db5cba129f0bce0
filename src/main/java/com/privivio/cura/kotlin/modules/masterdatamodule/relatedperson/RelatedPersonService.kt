/*
 * Looks up related persons and maps them to RelatedPersonDTOs, either through the citizens they
 * are linked to or through their own ids. The citizen path goes through a private search that
 * keeps only relations whose period has not ended. The id path reads the entities directly, with
 * no date filter. Both return an empty list for empty input without calling the entity service.
 */
package com.privivio.cura.kotlin.modules.masterdatamodule.relatedperson

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraRelatedPerson
import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.libraries.extensions.now
import com.privivio.cura.kotlin.modules.masterdatamodule.relatedperson.dto.RelatedPersonDTOMapper
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.relatedperson.dto.RelatedPersonDTO

import kotlinx.datetime.LocalDateTime

class RelatedPersonService(val entityService: IAbstractEntityService) : IRelatedPersonServiceAPI {
    @Throws(PlatformServiceException::class)
    override fun getRelatedPersonsForCitizens(citizenIds: List<Id>): List<RelatedPersonDTO> {
        // Returning early avoids a search with an empty id set.
        if (citizenIds.isEmpty()) {
            return listOf()
        }
        val relatedPersons: List<CuraRelatedPerson> = searchRelatedPersons(citizenIds)
        val relatedPersonDTOs = relatedPersons.map { RelatedPersonDTOMapper.map(it) }
        return relatedPersonDTOs.toList()
    }

    @Throws(PlatformServiceException::class)
    override fun searchForRelatedPersonsById(ids: List<Id>): List<RelatedPersonDTO> {
        if (ids.isEmpty()) {
            return listOf()
        }

        // The untyped read is filtered to CuraRelatedPerson, and any other entity is dropped, so
        // the result can hold fewer entries than ids.
        return entityService
            .readWithIdsUntyped(ids)
            .filterIsInstance<CuraRelatedPerson>()
            .map { RelatedPersonDTOMapper.map(it) }
    }

    @Throws(PlatformServiceException::class)
    private fun searchRelatedPersons(citizenIds: List<Id>): List<CuraRelatedPerson> {
        // Relations that end after now, or that have no end at all, are kept, so open-ended
        // relations count as current.
        return entityService.search(
            CuraRelatedPerson::class,
            SearchArgument()
                .addCondition(CuraRelatedPerson.SP_PATIENT.hasAnyOfIds(citizenIds))
                .addCondition(CuraRelatedPerson.SP_PERIOD_END.after(LocalDateTime.now()).orIsMissing())
        )
    }
}
