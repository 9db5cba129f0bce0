/*
 * Carries four optional configuration values in one record that works with both kotlinx
 * serialization and Java serialization.
 */
package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * With every property defaulting to null, decoded input may omit any field.
 */
@Serializable
data class ActivityPackageConfigurationDTO(
    val code: String? = null,
    val name: String? = null,
    val system: String? = null,
    val percentage: Int? = null
) : JavaSerializable
