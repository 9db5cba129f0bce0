/*
 * Converts a Field to and from a JSON object in which the key and the value are not top-level
 * properties but two entries of an "extension" array, each told apart by its "url". mapJson reads
 * the id, looks up each extension by its url and maps it to a string, while mapToFhir writes the
 * same two urls back with the values under "valueString". Both directions return null for null
 * input, and neither keeps state between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class FieldMapper {
    companion object : BaseElementMapper<Field> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Field? {
            if (jsonResource == null) {
                return null
            } else {

                // An absent "extension" gives null here, but a present "extension" that is not an
                // array makes jsonArray throw.
                val extensionsArray: JsonArray? = jsonResource.get("extension")?.jsonArray
                // The id is read first so it can be named in the exception text; a missing key or
                // value first goes to CuraInvalidEntityHandler.handleRequiredFieldMissing, and the
                // mapping throws PlatformServiceException only if that handler yields null.
                val id = JsonModelHelper.getIdAsString(jsonResource)
                // Extracts the key of the Field
                val key = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensionsArray,
                        "url",
                        "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field/key"
                    )?.jsonObject
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("Field", "key") as String?
                ?: throw PlatformServiceException(
                    "Required value for field: Field.key of type: ${String::class.simpleName} not found for resource: $id"
                )

                // Extracts the value of the field
                val value = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensionsArray,
                        "url",
                        "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field/value"
                    )?.jsonObject
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("Field", "value") as String?
                ?: throw PlatformServiceException(
                    "Required value for field: Field.value of type: ${String::class.simpleName} not found for resource: $id"
                )

                // The id may still be null here, since only key and value are required.
                return Field(
                    id = id,
                    key = key,
                    value = value
                )
            }
        }

        override fun mapToFhir(resource: Field?): JsonObject? {

            if (resource == null) {
                return null
            } else {

                var init = buildJsonObject {
                    // A null id leaves the "id" property out entirely rather than writing a JSON
                    // null.
                    resource.id?.let { put("id", it) }
                    put(
                        "extension", buildJsonArray {

                            // For example, Field(id = null, key = "a", value = "b") gives
                            // {"extension":[{"url":".../field/key","valueString":"a"},{"url":".../field/value","valueString":"b"}]}.
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field/key"
                                    )
                                    put("valueString", resource.key)
                                })

                            add(
                                buildJsonObject {
                                    // This url must match the one mapJson searches for, or a
                                    // written value cannot be read back.
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field/value"
                                    )
                                    put("valueString", resource.value)
                                })
                        }
                    )
                }

                return init
            }
        }
    }
}
