package com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto

/**
 * This controls the activities included in the PathwayDTO response of calls done to [PathwayService].
 */
enum class PathwayActivityInclusion {
    /**
     * Returns only open activities.
     */
    OPEN_ACTIVITIES,
    /**
     * Returns both open and ended activities.
     */
    ALL_ACTIVITIES,
    /**
     * Returns no activities.
     */
    NO_ACTIVITIES
}
