/*
 * Turns JSON into Base64Binary values. The object overload picks the valueBase64Binary field and
 * hands it to the element overload, which wraps the primitive's text.
 */
package com.privivio.cura.kotlin.basictypes.mapper

import com.privivio.cura.kotlin.basictypes.BasicTypeMapper
import com.privivio.cura.kotlin.basictypes.types.Base64Binary
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class Base64BinaryMapper {
    companion object : BasicTypeMapper<Base64Binary> {

        override fun mapJson(jsonElement: JsonElement?): Base64Binary? =
            if (jsonElement == null) {
                null
            } else {
                // The mapper passes the primitive's text on as is. An object or array element
                // makes jsonPrimitive throw IllegalArgumentException.
                Base64Binary(
                    value = jsonElement.jsonPrimitive.content,
                )
            }

        override fun mapJson(jsonObject: JsonObject?): Base64Binary? {
            // If the field is missing or jsonObject is null, this is null and the result is null.
            val jsonElement = jsonObject?.get("valueBase64Binary")
            return mapJson(jsonElement)
        }

    }
}
