/*
 * Builds Identifier values from JSON objects holding value and system fields. The object overload
 * accepts either a wrapper carrying valueIdentifier or the identifier object itself.
 */
package com.privivio.cura.kotlin.basictypes.mapper

import com.privivio.cura.kotlin.basictypes.BasicTypeMapper
import com.privivio.cura.kotlin.basictypes.types.Identifier
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class IdentifierMapper {
    companion object : BasicTypeMapper<Identifier> {

        override fun mapJson(jsonElement: JsonElement?): Identifier? {
            if (jsonElement == null) {
                return null
            }

            // Without a value the whole identifier is dropped and null is returned. A non-object
            // element makes jsonObject throw.
            val value: String = jsonElement.jsonObject["value"]?.jsonPrimitive?.content ?: return null

            // A missing system is kept as an empty string, not null.
            val system = jsonElement.jsonObject["system"]?.jsonPrimitive?.content ?: ""

            return Identifier(
                system = system,
                value = value,
            )
        }

        override fun mapJson(jsonObject: JsonObject?): Identifier? {
            // Falls back to jsonObject itself when valueIdentifier is absent, so {"value":"42"}
            // maps to an Identifier with value 42 and an empty system.
            val jsonElement = jsonObject?.get("valueIdentifier") ?: jsonObject
            return mapJson(jsonElement)
        }
    }
}
