/*
 * Mutable holder of profiles, lastUpdated and optional timestamps, serializable by
 * kotlinx.serialization and Java.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

import kotlinx.serialization.Serializable

@Serializable
data class MetaInformation(
    var additionalProfiles: List<String>,
    var lastUpdated: String?,
    var timestamps: CKTimestamp? = null
) : java.io.Serializable
