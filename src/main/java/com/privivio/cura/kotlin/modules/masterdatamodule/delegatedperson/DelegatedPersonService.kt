/*
 * Looks up delegated persons by id through the generic entity service and returns one DTO per
 * match, built by DelegatedPersonDTOMapper.
 */
package com.privivio.cura.kotlin.modules.masterdatamodule.delegatedperson

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraDelegatedPerson
import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.masterdatamodule.delegatedperson.dto.DelegatedPersonDTOMapper
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.delegatedperson.dto.DelegatedPersonDTO

class DelegatedPersonService(
    val entityService: IAbstractEntityService
) : IDelegatedPersonServiceAPI {
    @Throws(PlatformServiceException::class)
    override fun searchForDelegatedPersonsById(ids: List<Id>): List<DelegatedPersonDTO> {
        // An empty id list returns an empty result at once, so no read is issued.
        if (ids.isEmpty()) {
            return listOf()
        }

        // All ids are read in one untyped call, and results of any other entity type are dropped,
        // so such ids simply yield no DTO.
        return entityService.readWithIdsUntyped(ids)
            .filterIsInstance<CuraDelegatedPerson>()
            .map { delegatedPerson ->
                DelegatedPersonDTOMapper.map(delegatedPerson)
            }
    }
}
