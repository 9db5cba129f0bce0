/*
 * Platform service exception for rejecting deletion of a message that has a related forwarded
 * message; it defaults to a fixed message and no cause.
 */
package com.privivio.cura.kotlin.modules.medcommodule.exceptions

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

class CorrespondenceDeletionForwardedMessageValidationException(message: String? = DEFAULT_MESSAGE, cause: Throwable? = null) : PlatformServiceException(message, cause) {

    companion object {
        private const val DEFAULT_MESSAGE = "Invalid correspondence deletion of message with related forwarded message."
    }
}
