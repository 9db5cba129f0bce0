/*
 * Start and stop contract for the embedded server; either may throw PlatformServiceException.
 */
package com.privivio.cura.kotlin.server

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

interface IMobileServerAPI {
    @Throws(PlatformServiceException::class)
    fun start()

    @Throws(PlatformServiceException::class)
    fun stop()
}
