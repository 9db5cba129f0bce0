package com.privivio.cura.kotlin.dataservice.coredataservice

/**
 * Called when a required field is missing for the named class; the returned value, possibly null,
 * is passed back to the caller as the type the caller expects.
 */
interface InvalidEntityHandler {
    fun <T> handleRequiredFieldMissing(className: String, fieldName: String): T?
}
