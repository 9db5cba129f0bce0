/*
 * A PlatformServiceException subtype with no added state, so handlers can catch it by type alone.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.exception

class PlatformConnectionException(message: String? = null, cause: Throwable? = null) : PlatformServiceException(message, cause)
