/*
 * Reads Int values from a bare JSON element or from an object's valueInteger field. The object
 * overload delegates to the element one.
 */
package com.privivio.cura.kotlin.basictypes.mapper

import com.privivio.cura.kotlin.basictypes.BasicTypeMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class IntMapper {
    companion object : BasicTypeMapper<Int> {
        /**
         * toInt throws NumberFormatException for text such as "1.5" or for values beyond Int
         * range, like "3000000000".
         */
        override fun mapJson(jsonElement: JsonElement?): Int? = jsonElement?.jsonPrimitive?.content?.toInt()

        override fun mapJson(jsonObject: JsonObject?): Int? {
            val jsonElement: JsonElement? = jsonObject?.get("valueInteger")
            return mapJson(jsonElement)
        }
    }
}
