package com.privivio.cura.kotlin.dataservice.coredataservice.exception

/**
 * Thrown when the HTTP request attempts to modify or delete an object that has changed since it was last fetched
 */
class PlatformConcurrentModificationServiceException(message: String? = null, cause: Throwable? = null) : PlatformServiceException(message, cause)
