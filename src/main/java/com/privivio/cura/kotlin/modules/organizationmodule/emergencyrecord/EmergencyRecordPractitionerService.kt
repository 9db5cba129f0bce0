package com.privivio.cura.kotlin.modules.organizationmodule.emergencyrecord

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.organizationmodule.emergencyrecord.dto.EmergencyRecordPractitionerDTO
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.PractitionerNameHelper

/**
 * Reads practitioners through the injected entity service and turns each one into an
 * EmergencyRecordPractitionerDTO.
 */
class EmergencyRecordPractitionerService(private val entityService: IAbstractEntityService) :
    IEmergencyRecordPractitionerServiceAPI {
    /**
     * Returns a list of [EmergencyRecordPractitionerDTO] based on the supplied list of [practitionerIds]
     *
     * @param practitionerIds a list of [Id] of the [CuraPractitioner] to be queried
     *
     * @return a list of [EmergencyRecordPractitionerDTO]
     */
    @Throws(PlatformServiceException::class)
    override fun getPractitioners(practitionerIds: List<Id>): List<EmergencyRecordPractitionerDTO> {
        // A practitioner with no active flag is reported as active. A missing login organization
        // list becomes an empty id list, never null, so callers need no null checks.
        return entityService.read(CuraPractitioner::class, practitionerIds).map { practitioner ->
            EmergencyRecordPractitionerDTO(
                practitioner.id,
                PractitionerNameHelper.getName(practitioner),
                practitioner.active ?: true,
                practitioner.loginOrganization?.map { loginOrganization -> loginOrganization.id } ?: listOf()
            )
        }
    }
}
