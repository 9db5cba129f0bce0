package com.privivio.cura.kotlin.dataservice.coredataservice.internal

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

/**
 * Decides whether reference configuration types or entities count as master data.
 */
interface MasterDataTypeProvider {
    /**
     * Tells whether the given reference configuration type is master data.
     */
    @Throws(PlatformServiceException::class)
    fun isMasterDataReferenceConfigurationType(id: String): Boolean

    /**
     * Decision is keyed by the resource's main profile.
     */
    fun isMasterDataEntityFromMainProfile(mainProfile: String): Boolean
}
