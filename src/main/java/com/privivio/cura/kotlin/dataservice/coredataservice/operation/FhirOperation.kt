package com.privivio.cura.kotlin.dataservice.coredataservice.operation

import kotlinx.serialization.Serializable

/**
 * Property names double as JSON keys, so they must match the server response exactly.
 */
@Serializable
        /*
         * Create operation data class to facilitate deserialisation of server response data
         */
data class FhirOperation(
    val resourceType: String,
    val parameter: List<FhirSearchOperationParameter>
)
