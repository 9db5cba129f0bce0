/*
 * Holds an activity's delivery instructions for display, with consent as a three-state enum and
 * links defaulting to an empty list.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import java.io.Serializable
import kotlinx.datetime.LocalDateTime

data class ActivityDeliveryInstructionsDTO(
    val name: String?,
    val goal: String?,
    val description: String?,
    val consentGiven: ActivityConsentEnum,
    val webLinks: List<ActivityDeliveryInstructionLinkDTO> = listOf(),
    val lastUpdated: LocalDateTime?
) : Serializable
