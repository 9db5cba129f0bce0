/*
 * Declares citizen lookups by internal Id or by CPR string, returning ids, DTOs or contexts, plus
 * yes/no checks on a single citizen; implementations are reached through
 * IMasterDataModule.citizenService and every method may throw PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.masterdatamoduleapi

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.CitizenContextDTO
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.KMPCitizenDTO

interface ICitizenServiceAPI {
    /**
     * Single-result lookups return a nullable value, while the CPR-based DTO queries below return
     * lists instead.
     */
    @Throws(PlatformServiceException::class)
    fun findCitizenIdByCpr(cpr: String): Id?
    @Throws(PlatformServiceException::class)
    fun findCitizenContextByCPR(cpr: String): CitizenContextDTO?

    @Throws(PlatformServiceException::class)
    fun getCitizenDTO(id: Id):KMPCitizenDTO?
    @Throws(PlatformServiceException::class)
    fun getCitizenDTOs(ids: List<Id>):List<KMPCitizenDTO>

    @Throws(PlatformServiceException::class)
    fun getCitizenContext(id: Id): CitizenContextDTO?
    @Throws(PlatformServiceException::class)
    fun getCitizenDTOByCPR(cpr: String): List<KMPCitizenDTO>
    /**
     * Same signature as getCitizenDTOByCPR; both return a list, which can be empty.
     */
    @Throws(PlatformServiceException::class)
    fun getCitizenDTOByCPROnline(cpr: String): List<KMPCitizenDTO>
    /**
     * Takes organization ids rather than citizen ids.
     */
    @Throws(PlatformServiceException::class)
    fun getCitizenDTOsByCareProviderOrganizations(organizationIds: List<Id>):List<KMPCitizenDTO>

    @Throws(PlatformServiceException::class)
    fun isClinicalActive(citizenId: Id): Boolean
    /**
     * categoryCode is a plain string, so callers must pass the code value the implementation
     * expects.
     */
    @Throws(PlatformServiceException::class)
    fun hasNegativeConsent(citizenId: Id, categoryCode: String): Boolean
    /**
     * Takes no arguments and returns only ids, not DTOs.
     */
    @Throws(PlatformServiceException::class)
    fun fetchAllActiveCitizenIds(): List<Id>
}
