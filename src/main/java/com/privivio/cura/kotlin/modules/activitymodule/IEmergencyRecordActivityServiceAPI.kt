package com.privivio.cura.kotlin.modules.activitymodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.activitymodule.emergencyrecord.dto.EmergencyRecordBandDTO

/**
 * Service for providing activity-related data to the emergency record process.
 */
interface IEmergencyRecordActivityServiceAPI {
    /**
     * Loads the bands of the given citizens for the emergency record.
     *
     * @param citizenIds Identifiers of the citizens.
     * @return The bands for the emergency record.
     */
    @Throws(PlatformServiceException::class)
    fun getBandsForEmergencyRecord(citizenIds: List<Id>): List<EmergencyRecordBandDTO>
}
