/*
 * Declares the care-provider operations that link citizens to organizations, reached through
 * IMasterDataModule.careProviderService; every method may throw PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.masterdatamoduleapi

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.careprovider.dto.CitizenCareProviderDTO

interface ICareProviderServiceAPI {
    /**
     * Works on references and a caller-supplied EntityTransaction, unlike the id-based queries
     * that follow, and returns nothing.
     */
    @Throws(PlatformServiceException::class)
    fun buildCareProviderEntityIfAbsent(citizenReference: Reference<CuraCitizen>, organizationReference: Reference<CuraOrganization>, transaction: EntityTransaction)
    @Throws(PlatformServiceException::class)
    fun careProviderExists(citizenId: Id, organizationId: Id):Boolean
    @Throws(PlatformServiceException::class)
    fun getCareProviders(citizenId: Id): List<CitizenCareProviderDTO>

    /**
     * Batch form of getCareProviders: several citizen ids in, one flat list of DTOs out.
     */
    @Throws(PlatformServiceException::class)
    fun getCareProvidersForCitizens(citizenIds: List<Id>): List<CitizenCareProviderDTO>
}
