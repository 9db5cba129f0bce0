/*
 * Serializable section of an AI brief, made of an optional title and its brief entities, which can
 * turn itself into a JSON string.
 */
package com.privivio.cura.kotlin.modules.citizensummarymodule.brief.summary.dtos

import com.privivio.cura.kotlin.modules.citizensummarymodule.brief.BriefEntityDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class AiBriefSectionDTO(
    @SerialName("title")
    val title: String?,
    @SerialName("briefEntities")
    val briefEntities: List<BriefEntityDTO> = emptyList()
){
    fun toJson(): String {
        // The default Json settings leave out an empty briefEntities list because it equals its
        // default, while a null title is still written as null.
        return Json.encodeToString(serializer(), this)
    }
}
