/*
 * Holds an activity configuration made of a title and a list of items.
 */
package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import kotlinx.serialization.Serializable

@Serializable
class ActivityConfiguration : java.io.Serializable {
    /**
     * Code outside this class can only read title.
     */
    var title: String? = null
        private set
    /**
     * Starts empty, and the read-only List type lets callers read items but not add them.
     */
    val activities: List<ActivityConfigurationItem> = ArrayList()
}
