package com.privivio.cura.kotlin.dataservice.coredataservice.http

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

/**
 * Implementations report failures as PlatformServiceException subtypes and return the response
 * body as text.
 */
interface HttpClient {
    @Throws(PlatformServiceException::class)
    fun httpGet(curaHttpRequest: CuraHttpRequest): String

    @Throws(PlatformServiceException::class)
    fun httpPost(curaHttpRequest: CuraHttpRequest): String
}
