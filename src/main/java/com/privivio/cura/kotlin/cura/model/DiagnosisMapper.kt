/*
 * Converts a Diagnosis to and from JSON whose fields are url-tagged objects in an "extension"
 * array. Each diagnosis type becomes its own entry through DiagnosisTypeMapper, and the text is
 * carried as a valueString. mapJson and mapToFhir repeat the same url literals, so changing one
 * side requires changing the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class DiagnosisMapper {

    companion object : BaseElementMapper<Diagnosis> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): Diagnosis? {
            jsonResource ?: return null
            // A missing "extension" key gives null for both lookups; a value that is not an array
            // makes jsonArray throw IllegalArgumentException.
            val extension = jsonResource["extension"]?.jsonArray
            return Diagnosis(
                id = JsonModelHelper.getIdAsString(jsonResource),
                diagnosisType =
                DiagnosisTypeMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(
                        extension,
                        "url",
                        "http://curafhir.dk/x/diagnosisType"
                    ), includes
                ),
                text = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraRehabilitationPlan/diagnosis/text"
                    )?.jsonObject
                ),
            )
        }

        override fun mapToFhir(resource: Diagnosis?): JsonObject? {
            resource ?: return null

            return buildJsonObject {
                resource.id?.let { put("id", it) }

                // Types come first, one object per list entry, then the text. The array is written
                // even when it is empty, so diagnosisType = listOf(a, b) with text "x" gives three
                // entries.
                val extensionArray = buildJsonArray {
                    resource.diagnosisType?.let { diagnosisTypes ->
                        diagnosisTypes.forEach { diagnosisType ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/diagnosisType")
                                DiagnosisTypeMapper.mapToFhir(diagnosisType)?.forEach {
                                    put(it.key, it.value)
                                }
                            })
                        }
                    }

                    resource.text?.let { text ->
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraRehabilitationPlan/diagnosis/text")
                                // Text is written directly under valueString with no nested
                                // mapper, unlike the type entries, which merge their mapper's
                                // output.
                                put("valueString", text)
                            }
                        )
                    }
                }

                put("extension", extensionArray)
            }
        }

    }

}
