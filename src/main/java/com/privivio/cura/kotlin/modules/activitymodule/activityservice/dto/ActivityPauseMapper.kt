/*
 * Copies a CuraActivityPause into a new ActivityPauseDTO, keeping start and end as given.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.cura.model.CuraActivityPause
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference

class ActivityPauseMapper {

    companion object {
        fun map(activityPause: CuraActivityPause): ActivityPauseDTO {
            val activityPauseDTO = ActivityPauseDTO()
            activityPauseDTO.start = activityPause.start
            activityPauseDTO.end = activityPause.end
            // Each entry's item is wrapped in a Reference and appended; a null entry list leaves
            // activities empty.
            activityPause.entry?.let { activityPauseDTO.activities.addAll(it.map { entry ->
                Reference(entry.item)
            }) }

            return activityPauseDTO
        }
    }
}
