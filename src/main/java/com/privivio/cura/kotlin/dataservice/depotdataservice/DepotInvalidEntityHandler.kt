package com.privivio.cura.kotlin.dataservice.depotdataservice

import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler

/**
 * The depot mappers' handler for missing required fields. No depot field has a default, so every
 * missing required field is reported by the mapper.
 */
object DepotInvalidEntityHandler : InvalidEntityHandler {
    /**
     * Returns null, so no default value is supplied and the missing field stays for the mapper to
     * report.
     */
    override fun <T> handleRequiredFieldMissing(className: String, fieldName: String): T? = null
}
