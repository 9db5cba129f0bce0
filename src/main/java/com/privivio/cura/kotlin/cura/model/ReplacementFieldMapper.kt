/*
 * Converts between ReplacementField and its FHIR JSON form, in which the key and the value are not
 * plain properties but entries of the "extension" array, each found by its url and carrying a
 * valueString. mapJson reads that array, looks up both entries and builds the model. mapToFhir
 * writes the same structure back. The key is required and the value is optional on both paths.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class ReplacementFieldMapper {
    companion object : BaseElementMapper<ReplacementField> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ReplacementField? {
            if (jsonResource == null) return null

            // kotlinx jsonArray throws IllegalArgumentException if "extension" is present but not
            // an array. An absent "extension" leaves this null.
            val jsonExtensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            val mappedKey = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    jsonExtensions, "url",
                    "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField/key"
                )?.jsonObject
            )
            // The handler's substitute is cast to String, so a non-String result fails with
            // ClassCastException instead of PlatformServiceException.
            val handler: InvalidEntityHandler = CuraInvalidEntityHandler
            // A missing key is delegated to the handler, which may supply a value; otherwise mapping fails
            val key = mappedKey
                ?: (handler.handleRequiredFieldMissing("ReplacementField", "key")
                    ?: throw PlatformServiceException(
                        "Required value for field: ReplacementField.key of type: " +
                            "${String::class.simpleName} not found for resource: $id"
                    )) as String

            // The value is optional, so a missing value extension leaves it null rather than going
            // through the handler.
            return ReplacementField(
                id = id,
                key = key,
                value = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        jsonExtensions, "url",
                        "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField/value"
                    )?.jsonObject
                ),
            )
        }

        override fun mapToFhir(resource: ReplacementField?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // A null id is left out of the JSON rather than written as a JSON null.
                resource.id?.also { put("id", it) }

                // The key entry is always written first. The value entry follows only when the
                // value is non-null. For example, key "name" with a null value yields a
                // one-element array holding the key url and valueString "name".
                putJsonArray("extension") {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField/key")
                        put("valueString", resource.key)
                    })

                    resource.value?.also { value ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField/value")
                            put("valueString", value)
                        })
                    }
                }
            }
        }
    }
}
