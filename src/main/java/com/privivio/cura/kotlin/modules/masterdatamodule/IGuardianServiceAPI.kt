package com.privivio.cura.kotlin.modules.masterdatamodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

/**
 * Guardian lookups for citizens; both calls may throw PlatformServiceException when the data
 * service fails.
 */
interface IGuardianServiceAPI {

    /**
     * Retrieves the guardian status for a list of citizens.
     *
     * @param citizenIds List of citizen IDs.
     * @return Map of citizen IDs to their guardian status.
     */
    @Throws(PlatformServiceException::class)
    fun guardianStatusForCitizens(citizenIds: List<Id>): Map<Id, Boolean>

    /**
     * Checks if the given citizen has guardians.
     *
     * @param citizenId The ID of the citizen.
     * @return True if the citizen has guardians, false otherwise.
     */
    @Throws(PlatformServiceException::class)
    fun hasGuardians(citizenId: Id): Boolean

}
