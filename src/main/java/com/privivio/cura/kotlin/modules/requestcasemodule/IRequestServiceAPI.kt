/*
 * Declares the one request lookup this module offers: a citizen's open requests returned as DTOs.
 * It may throw PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.requestcasemodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.requestcasemodule.dto.RequestDTO

interface IRequestServiceAPI {
    @Throws(PlatformServiceException::class)
    fun getOpenRequests(citizenId: Id): List<RequestDTO>
}
