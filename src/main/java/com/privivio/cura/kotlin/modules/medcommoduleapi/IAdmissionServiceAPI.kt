/*
 * Declares admission lookups: the status for one or many citizens, display info for each status,
 * and a citizen's last hospital encounter after a cutoff time.
 */
package com.privivio.cura.kotlin.modules.medcommoduleapi

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.medcommoduleapi.admissionservice.dto.AdmissionStatusDTO
import com.privivio.cura.kotlin.modules.medcommoduleapi.admissionservice.dto.AdmissionStatusDisplayInfoDTO
import com.privivio.cura.kotlin.modules.medcommoduleapi.hospitalencounterservice.dto.LastHospitalEncounterDTO

import kotlinx.datetime.LocalDateTime

interface IAdmissionServiceAPI {

    /**
     * The Throws annotation makes PlatformServiceException a checked exception for Java callers of
     * each method.
     */
    @Throws(PlatformServiceException::class)
    fun getAdmissionStatus(citizenId: Id): AdmissionStatusDTO

    @Throws(PlatformServiceException::class)
    fun getAdmissionStatuses(citizenIds: List<Id>): List<AdmissionStatusDTO>

    @Throws(PlatformServiceException::class)
    fun getAdmissionStatusDisplayDTOs(): List<AdmissionStatusDisplayInfoDTO>

    /**
     * The nullable result means callers must handle the case where no encounter is returned.
     */
    @Throws(PlatformServiceException::class)
    fun getLastHospitalEncounter(
        citizenId: Id,
        dischargedAfter: LocalDateTime
    ): LastHospitalEncounterDTO?
}
