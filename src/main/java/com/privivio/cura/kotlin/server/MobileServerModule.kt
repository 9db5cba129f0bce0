/*
 * Keeps one process-wide IMobileServerAPI in a companion field. The first module constructed
 * creates a MobileServer with its logger, and later modules reuse that server and ignore their own
 * logger.
 */
package com.privivio.cura.kotlin.server

import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

class MobileServerModule(customLogger: IMultiplatformCustomLogger) {
    companion object {
        private var instance: IMobileServerAPI? = null
    }

    init {
        if (instance == null) {
            instance = MobileServer(customLogger)
        }
    }

    @Throws(PlatformServiceException::class)
    fun getMobileServerInstance(): IMobileServerAPI =
        instance
            ?: throw PlatformServiceException("MobileServerModule not initialized")
}
