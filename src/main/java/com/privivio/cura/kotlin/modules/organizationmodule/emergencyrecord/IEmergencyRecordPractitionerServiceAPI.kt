package com.privivio.cura.kotlin.modules.organizationmodule.emergencyrecord

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.organizationmodule.emergencyrecord.dto.EmergencyRecordPractitionerDTO

/**
 * Looks up practitioners by id for emergency record use. Read failures surface as
 * PlatformServiceException, not as an empty result.
 */
interface IEmergencyRecordPractitionerServiceAPI {
    /**
     * Returns a list of [EmergencyRecordPractitionerDTO] based on the supplied list of [practitionerIds]
     *
     * @param practitionerIds a list of [Id] of the [CuraPractitioner] to be queried
     *
     * @return a list of [EmergencyRecordPractitionerDTO]
     */
    @Throws(PlatformServiceException::class)
    fun getPractitioners(practitionerIds: List<Id>): List<EmergencyRecordPractitionerDTO>
}
