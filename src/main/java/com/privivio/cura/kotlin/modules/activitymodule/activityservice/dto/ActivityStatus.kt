/*
 * Exactly two constants, ALL_ORDERED then OPEN_ORDERED, with ordinals 0 and 1.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

enum class ActivityStatus {
    ALL_ORDERED, OPEN_ORDERED
}
