/*
 * Adds nothing to PlatformServiceException, so catch handlers tell it apart by type alone.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.exception

class PlatformUnprocessableEntityException(message: String? = null, cause: Throwable? = null) : PlatformServiceException(message, cause)
