/*
 * Converts a CuraDeliveryInstructions model into an ActivityDeliveryInstructionsDTO through one
 * stateless companion function, so callers need no instance.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.cura.model.CuraDeliveryInstructions

class ActivityDeliveryInstructionsMapper {
    companion object {
        // Returns null when the instructions carry no links, goal or description
        fun map(activityName: String? = "", activityDeliveryInstructions: CuraDeliveryInstructions): ActivityDeliveryInstructionsDTO? {
            return if (activityDeliveryInstructions.links == null &&
                activityDeliveryInstructions.goal == null &&
                activityDeliveryInstructions.description == null) {
                null
            } else {
                // Each link goes through the link mapper, and any link it maps to null is dropped;
                // if there are no links, the result is an empty list.
                val webLinks = activityDeliveryInstructions.links?.mapNotNull {
                    ActivityDeliveryInstructionLinkMapper.map(it)
                } ?: listOf()

                ActivityDeliveryInstructionsDTO(
                    name = activityName,
                    goal = activityDeliveryInstructions.goal ?: "",
                    description = activityDeliveryInstructions.description ?: "",
                    consentGiven = when (activityDeliveryInstructions.consentGiven) {
                        // A missing consent flag means no consent is needed: consentGiven = null
                        // gives NOT_REQUIRED, and false gives NOT_GIVEN.
                        null -> ActivityConsentEnum.NOT_REQUIRED
                        true -> ActivityConsentEnum.GIVEN
                        false -> ActivityConsentEnum.NOT_GIVEN
                    },
                    webLinks = webLinks,
                    lastUpdated = activityDeliveryInstructions.modifiedDateTime
                )
            }
        }
    }
}
