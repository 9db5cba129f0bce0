/*
 * A serializable pair of a setting key and its string value.
 */
package com.privivio.cura.kotlin.libraries.configuration.systemsettings

import kotlinx.serialization.Serializable

@Serializable
data class ConfigurationEntry(
    val key: String,
    val value: String
)
