/*
 * Maps brief sections into the AI summary input, keeping only each section's title and brief
 * entities.
 */
package com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.converters

import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.BriefSectionDTO
import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.dtos.AiBriefSectionDTO
import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.dtos.AiSummaryDTO

internal fun BriefSectionDTO.toAiSection() : AiBriefSectionDTO {
    return AiBriefSectionDTO(this.title, this.briefEntities)
}

internal fun List<BriefSectionDTO>.toAiSummary() : AiSummaryDTO {
    // Null elements are skipped, and the remaining sections keep their original order.
    return AiSummaryDTO(this.mapNotNull { it?.toAiSection() })
}
