package com.privivio.cura.kotlin.dataservice.coredataservice.exception

/**
 * Base class for all exception that may be thrown by the data service operations.
 */
open class PlatformServiceException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
