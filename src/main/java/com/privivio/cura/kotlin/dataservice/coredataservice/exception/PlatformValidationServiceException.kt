package com.privivio.cura.kotlin.dataservice.coredataservice.exception

/**
 * Thrown when the HTTP request contains data that cannot be stored
 */
open class PlatformValidationServiceException(val errorCode: String,
											val errorMessage: String? = null,
											exceptionMessage: String? = null,
											cause: Throwable? = null) : PlatformServiceException(exceptionMessage, cause)
