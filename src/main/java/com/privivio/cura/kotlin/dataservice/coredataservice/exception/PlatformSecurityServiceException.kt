package com.privivio.cura.kotlin.dataservice.coredataservice.exception

/**
 * Thrown when the server hits internal security errors
 */
class PlatformSecurityServiceException(message: String? = null, cause: Throwable? = null) : PlatformServiceException(message, cause)
