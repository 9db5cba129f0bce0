package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import com.privivio.cura.kotlin.modules.activitymodule.ActivityFollowupTypeEnum
import kotlinx.serialization.Serializable

/**
 * `noVariant` denotes the variant to use when the activity code isn't found in `variants`
 */
@Serializable
class ActivityFollowupTypeConfiguration: java.io.Serializable{
    /**
     * Both fields stay null unless supplied, since the private setters keep Kotlin callers from
     * assigning them after construction.
     */
    var noVariant: ActivityFollowupTypeEnum? = null
        private set
    /**
     * Keyed by activity code; a code missing here falls back to noVariant.
     */
    var variants: Map<String, ActivityFollowupTypeEnum>? = null
        private set
}
