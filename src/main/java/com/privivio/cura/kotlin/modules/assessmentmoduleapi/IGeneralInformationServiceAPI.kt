package com.privivio.cura.kotlin.modules.assessmentmoduleapi

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationItemUpdateDTO
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationOverviewDTO

interface IGeneralInformationServiceAPI {
    /**
     * Returns an overview of the General Information data for the given citizen.
     * @throws [PlatformServiceException] if execution fails in the General Info Service.
     */
    @Throws(PlatformServiceException::class)
    fun getGeneralInformation(citizenId: Id): GeneralInformationOverviewDTO

    /**
     * Batch form of getGeneralInformation; the result is keyed by citizen id, one overview per
     * requested citizen.
     */
    @Throws(PlatformServiceException::class)
    fun getGeneralInformationForCitizens(citizenIds: List<Id>): Map<Id, GeneralInformationOverviewDTO>

    /**
     * Each item names its code and new value; a null value is allowed by the item type.
     */
    @Throws(PlatformServiceException::class)
    fun updateGeneralInformationItems(citizenId: Id, items: List<GeneralInformationItemUpdateDTO>)

}
