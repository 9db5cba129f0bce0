/*
 * Maps JSON text to LocalDateTime through DateHelper.convertDateTimeString. The text comes from a
 * bare element or from an object carrying valueInstant or valueDateTime.
 */
package com.privivio.cura.kotlin.basictypes.mapper

import com.privivio.cura.kotlin.basictypes.BasicTypeMapper
import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.JsonHelper
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class LocalDateTimeMapper {
    companion object : BasicTypeMapper<LocalDateTime> {
        override fun mapJson(jsonElement: JsonElement?): LocalDateTime? {
            return DateHelper.convertDateTimeString(jsonElement?.jsonPrimitive?.content)
        }

        override fun mapJson(jsonObject: JsonObject?): LocalDateTime? {
            // valueInstant is checked first. valueDateTime is read only when JsonHelper yields
            // null for it, so an object with both fields uses the instant text.
            val stringValueInstant = JsonHelper.getStringValue(jsonObject, "valueInstant")
            val stringValue = stringValueInstant ?: JsonHelper.getStringValue(jsonObject, "valueDateTime")

            // Text from either field goes to the same DateHelper parser, and null goes there when
            // neither field is found.
            return DateHelper.convertDateTimeString(stringValue)
        }
    }
}
