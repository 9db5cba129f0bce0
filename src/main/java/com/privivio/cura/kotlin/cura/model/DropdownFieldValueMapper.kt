/*
 * Converts DropdownFieldValue to and from JSON, carrying key and value as extension entries that
 * are each found by a url and hold a valueString. mapJson finds entries by url, and mapToFhir
 * writes them under the same url strings. Those strings must match in both directions for a value
 * to survive a round trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.putJsonArray

class DropdownFieldValueMapper {

    companion object : BaseElementMapper<DropdownFieldValue> {

        /**
         * A missing key is first handed to CuraInvalidEntityHandler. PlatformServiceException is
         * thrown only when that handler returns null; otherwise its result is cast to String.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DropdownFieldValue? {
            if (jsonResource == null) return null

            // This is null when the resource has no extension array, and both url lookups below
            // receive it as it is.
            val extensions = jsonResource["extension"]?.jsonArray

            // Resource id, may be absent
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Required extension@key
            val key = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue/key"
                )
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DropdownFieldValue", "key") ?: throw PlatformServiceException(
                "Required value for field: DropdownFieldValue.key of type: ${String::class.simpleName} not found for resource: $id"
            )) as String

            // Optional extension@value
            val value = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue/value"
                )
            )

            // key is non-null by this point, because the missing-key path either threw or took the
            // handler's result.
            return DropdownFieldValue(
                id = id,
                key = key,
                value = value
            )
        }

        override fun mapToFhir(resource: DropdownFieldValue?): JsonObject? {
            // A null element maps to null, not to an empty JSON object.
            if (resource == null) return null

            return buildJsonObject {
                // The id is written only when set, so an element that has never been stored
                // produces JSON without an id.
                resource.id?.let { put("id", JsonPrimitive(it)) }

                // The array is always written, and the key entry always comes first. For example,
                // an element with key set and value null yields an array with exactly one entry.
                putJsonArray("extension") {
                    // key (required)
                    addJsonObject {
                        put("url", JsonPrimitive("http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue/key"))
                        put("valueString", JsonPrimitive(resource.key))
                    }

                    // value (optional)
                    resource.value?.let { v ->
                        addJsonObject {
                            // This uses the same url that mapJson looks up for value.
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue/value"))
                            put("valueString", JsonPrimitive(v))
                        }
                    }
                }
            }
        }
    }
}
