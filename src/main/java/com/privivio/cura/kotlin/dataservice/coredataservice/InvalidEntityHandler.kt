package com.privivio.cura.kotlin.dataservice.coredataservice

/**
 * Called when a required field is missing for the named class; the returned value, possibly null,
 * is passed back to the caller.
 */
interface InvalidEntityHandler {
    fun handleRequiredFieldMissing(className: String, fieldName: String): Any?
}
