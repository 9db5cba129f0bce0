/*
 * Turns a requisition Id into a String; AidModule hands out depot and cura implementations behind
 * this interface.
 */
package com.privivio.cura.kotlin.modules.aidmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

interface IRequisitionPrintServiceAPI {
    @Throws(PlatformServiceException::class)
    fun generate(requisitionId: Id): String
}
