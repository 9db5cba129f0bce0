/*
 * Holds an address as mutable nullable strings, each defaulting to null, so kotlinx decoding
 * accepts input missing any field.
 */
package com.privivio.cura.kotlin.modules.aidmodule.configuration

import kotlinx.serialization.Serializable

@Serializable
data class DepotAddress(
    var city: String? = null,
    var streetWithNumber: String? = null,
    var postalCode: String? = null,
) : java.io.Serializable
