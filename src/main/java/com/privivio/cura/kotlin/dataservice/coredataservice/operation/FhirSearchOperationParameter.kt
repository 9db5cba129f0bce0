/*
 * Holds one serializable name and string value, an entry of FhirOperation's parameter list.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.operation

import kotlinx.serialization.Serializable

@Serializable
data class FhirSearchOperationParameter(
    val name: String,
    val valueString: String
)
