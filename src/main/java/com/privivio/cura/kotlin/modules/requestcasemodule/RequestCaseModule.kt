/*
 * Builds a CuraDI from the given context provider and wires the request service to its entity
 * service. The service is handed out only through its interface.
 */
package com.privivio.cura.kotlin.modules.requestcasemodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraDI
import com.privivio.cura.kotlin.modules.requestcasemodule.requestservice.RequestService

class RequestCaseModule(moduleContextProvider: ModuleContextProvider) {
    private val curaDIInstance = CuraDI(moduleContextProvider)
    /**
     * This instance is created once per module, so every getRequestService call returns this same
     * service.
     */
    private val requestServiceInstance = RequestService(curaDIInstance.curaEntityService)

    fun getRequestService(): IRequestServiceAPI = requestServiceInstance
}
