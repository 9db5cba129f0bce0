/*
 * Turns a Weblink into a link DTO, returning null when the link's URI has no value.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.cura.model.Weblink

class ActivityDeliveryInstructionLinkMapper {

    companion object {
        fun map(activityDeliveryInstructionLink: Weblink): ActivityDeliveryInstructionLinkDTO? {
            val uri = activityDeliveryInstructionLink.uri.value ?: return null
            // A missing title falls back to the URI, so the DTO title is never null.
            val title = activityDeliveryInstructionLink.title ?: uri
            return ActivityDeliveryInstructionLinkDTO(uri, title)
        }
    }
}
