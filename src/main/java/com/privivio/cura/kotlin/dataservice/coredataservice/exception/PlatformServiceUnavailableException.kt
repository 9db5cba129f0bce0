/*
 * A PlatformServiceException subtype that adds no fields, so only its type sets it apart.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.exception

class PlatformServiceUnavailableException(message: String? = null, cause: Throwable? = null) : PlatformServiceException(message, cause)
