/*
 * Converts between LetterGenerationContext objects and FHIR-style JSON, where each field is
 * carried as an extension entry tagged with one fixed URL. Reading filters the resource's
 * "extension" array by that URL and hands the matches, with the includes map, to FieldMapper.
 * Writing does the reverse: it wraps each field's FieldMapper output in its own extension object
 * carrying the same URL. Both directions return null for null input.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

class LetterGenerationContextMapper {

    companion object : BaseElementMapper<LetterGenerationContext> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): LetterGenerationContext? {
            // json["extension"]?.jsonArray yields null when the key is absent, but throws if
            // "extension" holds something other than an array.
            return jsonResource?.let { json ->
                LetterGenerationContext(
                    id = JsonModelHelper.getIdAsString(json),
                    field = FieldMapper.mapJsonList(
                            JsonHelper.findJsonObjectList(json["extension"]?.jsonArray, "url",
                                    "http://curafhir.dk/x/Letter/letterGenerationContext/field"), includes)
                )
            }
        }

        override fun mapToFhir(resource: LetterGenerationContext?): JsonObject?  {
            return resource?.let { context ->
                buildJsonObject {
                    // The id key is left out entirely when the context has no id.
                    context.id?.let { put("id", it) }

                    // "extension" is always written, as an empty array when field is null or
                    // empty.
                    put("extension", buildJsonArray {
                        context.field?.forEach { field ->
                            add(buildJsonObject {
                                // Set before merging, so a "url" key in FieldMapper's output would
                                // replace this value.
                                put("url", "http://curafhir.dk/x/Letter/letterGenerationContext/field")
                                // Merge the mapped field's entries into the extension object
                                FieldMapper.mapToFhir(field)?.forEach { (key, value) -> put(key, value) }
                            })
                        }
                    })
                }
            }
        }
    }
}
