package com.privivio.cura.kotlin.dataservice.coredataservice.exception

/**
 * Thrown when the HTTP request attempts to lock a resource for pessimistically locked operation and the resource is already locked
 */
class PlatformLockedResourceServiceException(message: String? = null, cause: Throwable? = null) : PlatformServiceException(message, cause)
