package com.privivio.cura.kotlin.dataservice.coredataservice.exception

/**
 * Thrown when the HTTP request is missing necessary input or contains invalid data
 */
open class PlatformBadRequestServiceException(message: String? = null, cause: Throwable? = null) : PlatformServiceException(message, cause)
