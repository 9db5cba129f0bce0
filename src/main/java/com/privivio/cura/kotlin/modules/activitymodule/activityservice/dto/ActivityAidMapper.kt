/*
 * Converts an Aid model into an ActivityAidDTO through a function on the companion object, so no
 * instance is needed.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.cura.model.Aid

class ActivityAidMapper {

    companion object {
        fun map(aid: Aid?): ActivityAidDTO? {
            if (aid == null) return null
            // Arguments are positional: hmiName becomes productName and isoGroupDescription
            // becomes isoName.
            return ActivityAidDTO(
                    aid.hmiName,
                    aid.hmiNumber,
                    aid.isoGroupDescription,
                    aid.entityIdentifierDisplay
            )
        }
    }
}
