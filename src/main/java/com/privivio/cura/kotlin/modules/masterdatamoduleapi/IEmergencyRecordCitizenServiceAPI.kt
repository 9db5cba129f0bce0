/*
 * Declares a batch lookup that turns a list of ids into emergency-record citizen DTOs; reached
 * through IMasterDataModule.emergencyRecordCitizenService and may throw PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.masterdatamoduleapi

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.emergencyreport.dto.EmergencyRecordCitizenDTO

interface IEmergencyRecordCitizenServiceAPI {
    @Throws(PlatformServiceException::class)
    fun getEmergencyRecordCitizenDTOs(ids: List<Id>):List<EmergencyRecordCitizenDTO>
}
