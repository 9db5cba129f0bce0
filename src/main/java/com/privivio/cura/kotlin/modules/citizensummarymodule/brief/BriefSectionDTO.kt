package com.privivio.cura.kotlin.modules.citizensummarymodule.brief

import kotlinx.serialization.Serializable

/**
 * One section of the citizen brief: its icon (a base64 PNG), its title and its entities.
 */
@Serializable
data class BriefSectionDTO (
    val base64Image: String? = null,
    val title: String? = null,
    val briefEntities: List<BriefEntityDTO> = emptyList()
)
