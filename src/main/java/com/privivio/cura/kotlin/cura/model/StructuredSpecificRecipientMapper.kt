/*
 * Converts a StructuredSpecificRecipient to and from a JSON object whose optional care team and
 * practitioner sit in an "extension" array, each entry found by its url. mapJson hands each found
 * entry, with includes, to CareComCareTeamMapper or CareComPractitionerMapper, and mapToFhir
 * reverses this. Null input gives null in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class StructuredSpecificRecipientMapper {

    companion object : BaseElementMapper<StructuredSpecificRecipient> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): StructuredSpecificRecipient? {
            if (jsonResource == null) return null
                // Neither field is required, so a missing entry causes no failure in this method.
                // Whatever the nested mapper returns for it is stored as is.
                val jsonExtensions = jsonResource["extension"]?.jsonArray
            return StructuredSpecificRecipient(
                id = JsonModelHelper.getIdAsString(jsonResource),
                careComCareTeam = CareComCareTeamMapper.mapJson(
                    JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/careComCareTeam")?.jsonObject,
                    includes
                ),
                careComPractitioner = CareComPractitionerMapper.mapJson(
                    JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/careComPractitioner")?.jsonObject,
                    includes
                )
            )
        }

        override fun mapToFhir(resource: StructuredSpecificRecipient?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // The extension array is written even when both fields are null. Such a recipient
                // maps to an object with only an optional id and an empty extension array.
                put("extension", buildJsonArray {
                    resource.careComCareTeam?.let {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/careComCareTeam")
                                // The care team's own JSON fields are copied into the entry after
                                // its url. A null mapper result leaves only the url.
                                CareComCareTeamMapper.mapToFhir(it)?.forEach { entry ->
                                    this.put(entry.key, entry.value)
                                }
                            }
                        )
                    }
                    resource.careComPractitioner?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/careComPractitioner")
                            CareComPractitionerMapper.mapToFhir(it)?.forEach { entry ->
                                this.put(entry.key, entry.value)
                            }

                        })
                    }
                })
            }
        }
    }
}
