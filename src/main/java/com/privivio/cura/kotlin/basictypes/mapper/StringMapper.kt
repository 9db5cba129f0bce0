/*
 * Extracts string content from JSON, either from a bare primitive or from the first present field
 * among an object's valueString, valueCode and valueId.
 */
package com.privivio.cura.kotlin.basictypes.mapper

import com.privivio.cura.kotlin.basictypes.BasicTypeMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class StringMapper {
    companion object : BasicTypeMapper<String> {

        override fun mapJson(jsonElement: JsonElement?) = jsonElement?.jsonPrimitive?.content

        override fun mapJson(jsonObject: JsonObject?): String? {
            // The order matters: if both valueString and valueCode exist, valueString is used and
            // valueCode is ignored.
            val jsonElement = jsonObject?.get("valueString")
                ?: jsonObject?.get("valueCode")
                ?: jsonObject?.get("valueId")

            return mapJson(jsonElement)
        }
    }
}
