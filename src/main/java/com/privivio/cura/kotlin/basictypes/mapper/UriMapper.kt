/*
 * Wraps JSON text in Uri values, either from a bare element or from an object's valueUri field, by
 * delegating to the element overload.
 */
package com.privivio.cura.kotlin.basictypes.mapper

import com.privivio.cura.kotlin.basictypes.BasicTypeMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class UriMapper {
    companion object : BasicTypeMapper<Uri> {

        override fun mapJson(jsonElement: JsonElement?): Uri? =
            if (jsonElement == null) {
                null
            } else {
                // The primitive's text is passed on as is. An object or array element makes
                // jsonPrimitive throw IllegalArgumentException.
                Uri(
                    value = jsonElement.jsonPrimitive.content
                )
            }


        override fun mapJson(jsonObject: JsonObject?): Uri? {
            // A null jsonObject or a missing valueUri gives null here, which the element overload
            // returns as null.
            val jsonElement = jsonObject?.get("valueUri")
            return mapJson(jsonElement)
        }

    }
}
