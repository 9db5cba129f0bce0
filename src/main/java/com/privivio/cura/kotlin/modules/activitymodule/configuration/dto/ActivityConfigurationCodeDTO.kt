/*
 * Carries an optional code, name and system, serializable through both kotlinx.serialization and
 * Java object serialization.
 */
package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import kotlinx.serialization.Serializable

@Serializable
data class ActivityConfigurationCodeDTO(
    val code: String? = null,
    val name: String? = null,
    val system: String? = null
) : java.io.Serializable
