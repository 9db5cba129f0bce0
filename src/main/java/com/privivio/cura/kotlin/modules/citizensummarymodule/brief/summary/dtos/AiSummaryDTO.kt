/*
 * Serializable AI summary holding a list of brief sections; decoding fails without a "sections"
 * key because it has no default.
 */
package com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AiSummaryDTO(
    @SerialName("sections") val sections: List<AiBriefSectionDTO>
)
