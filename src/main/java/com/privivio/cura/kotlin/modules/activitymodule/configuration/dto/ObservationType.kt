package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import kotlinx.serialization.Serializable

/**
 * How a desired observation relates to the activity's configuration: configured, configured but
 * removed for this activity, or added on top.
 */
@Serializable
enum class ObservationType {
    /**
     * The constant names are the encoded values, so renaming one changes what is written and read.
     */
    FROM_CONFIGURATION,
    REMOVED_FROM_CONFIGURATION,
    ADDED_EXTRA
}
