/*
 * Groups activity DTOs under one name and category; the mutable list lets callers add activities
 * after the group is built.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.valuesets.ActivityCategoryValueSet
import java.io.Serializable

data class ActivityGroupDTO(
        val name: String,
        val activityCategory: ActivityCategoryValueSet,
        val activities: MutableList<ActivityDTO>
) : Serializable
