/*
 * Declares a batch lookup that turns a list of ids into delegated-person DTOs; reached through
 * IMasterDataModule.delegatedPersonService and may throw PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.masterdatamoduleapi

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.delegatedperson.dto.DelegatedPersonDTO

interface IDelegatedPersonServiceAPI {
    @Throws(PlatformServiceException::class)
    fun searchForDelegatedPersonsById(ids: List<Id>): List<DelegatedPersonDTO>
}
