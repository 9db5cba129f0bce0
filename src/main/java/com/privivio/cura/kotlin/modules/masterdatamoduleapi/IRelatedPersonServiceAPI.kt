/*
 * Declares two batch lookups for related persons, both returning RelatedPersonDTO, the type
 * RelatedPersonDTOMapper builds; reached through IMasterDataModule.relatedPersonService.
 */
package com.privivio.cura.kotlin.modules.masterdatamoduleapi

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.relatedperson.dto.RelatedPersonDTO

interface IRelatedPersonServiceAPI {
    @Throws(PlatformServiceException::class)
    fun searchForRelatedPersonsById(ids: List<Id> ): List<RelatedPersonDTO>
    /**
     * Keyed by citizen ids, whereas searchForRelatedPersonsById takes the related persons' own
     * ids.
     */
    @Throws(PlatformServiceException::class)
    fun getRelatedPersonsForCitizens(citizenIds: List<Id>): List<RelatedPersonDTO>
}
