/*
 * Holds one desired observation setting that both kotlinx.serialization and Java serialization can
 * handle.
 */
package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import kotlinx.serialization.Serializable

/**
 * Thanks to the defaults, an empty object decodes to type FROM_CONFIGURATION with null name and
 * profile.
 */
@Serializable
data class ActivityDesiredObservationConfigurationDTO (
    val type: ObservationType = ObservationType.FROM_CONFIGURATION,
    val name: String? = null,
    val profile: String? = null
) : java.io.Serializable
