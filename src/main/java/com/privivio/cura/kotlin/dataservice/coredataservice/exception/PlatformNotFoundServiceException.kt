package com.privivio.cura.kotlin.dataservice.coredataservice.exception

/**
 * Thrown when the HTTP request specifies a resource that does not exist
 */
class PlatformNotFoundServiceException(message: String? = null, cause: Throwable? = null) : PlatformServiceException(message, cause)
