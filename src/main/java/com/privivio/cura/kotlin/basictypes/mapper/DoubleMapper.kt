/*
 * Reads Double values from a bare JSON element or from an object's valueDecimal field. The object
 * overload delegates to the element one.
 */
package com.privivio.cura.kotlin.basictypes.mapper

import com.privivio.cura.kotlin.basictypes.BasicTypeMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class DoubleMapper {
    companion object : BasicTypeMapper<Double> {
        override fun mapJson(jsonElement: JsonElement?): Double? =
            jsonElement?.jsonPrimitive?.content?.toDouble()

        override fun mapJson(jsonObject: JsonObject?): Double? {
            val jsonElement: JsonElement? = jsonObject?.get("valueDecimal")
            return mapJson(jsonElement)
        }
    }
}
