/*
 * Serializable delivery instructions with audit fields and optional goal, description and links.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.cura.model.Weblink
import java.io.Serializable
import kotlinx.datetime.LocalDateTime

data class CuraDeliveryInstructionsDTO(
        val modifiedBy: IdDTO,
        val modifiedDateTime: LocalDateTime,
        val modifiedLoginOrganization: IdDTO,
        val goal: String?,
        val description: String?,
        val links: List<Weblink>?
) : Serializable {

    /**
     * True if goal or description is non-blank, or any link has a non-blank uri value; null links
     * count as none.
     */
    fun hasContent(): Boolean {
        return !goal.isNullOrBlank() || !description.isNullOrBlank() || links?.any { !it.uri.value.isNullOrBlank() } == true
    }
}
