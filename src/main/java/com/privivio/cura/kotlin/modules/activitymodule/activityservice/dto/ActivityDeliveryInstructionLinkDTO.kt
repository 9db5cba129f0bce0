/*
 * Serializable web link that holds a URL and its display title.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import java.io.Serializable

data class ActivityDeliveryInstructionLinkDTO(
    val url: String,
    val title: String
): Serializable
