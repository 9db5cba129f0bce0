/*
 * Defines what a module needs from its environment: locale resolver, HTTP client, server base
 * URLs, optional internal client and logger. The getters marked @Throws may raise
 * PlatformServiceException when a part is not configured, so callers reading them should handle
 * it.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.http.HttpClient
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.IInternalClient
import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver

interface ModuleContextProvider {
    val localeResolver: IMultiplatformLocaleResolver
    val httpClient: HttpClient
    @get:Throws(PlatformServiceException::class)
    val serverBase: String
    @get:Throws(PlatformServiceException::class)
    val fhirServerBase: String
    val isInternal:Boolean
    @get:Throws(PlatformServiceException::class)
    val internalClient: IInternalClient
    val customLogger: IMultiplatformCustomLogger
}
