/*
 * Maps JSON time text to LocalTime through DateHelper.convertTimeString, from a bare element or
 * from an object's valueTime field.
 */
package com.privivio.cura.kotlin.basictypes.mapper

import com.privivio.cura.kotlin.basictypes.BasicTypeMapper
import com.privivio.cura.kotlin.basictypes.DateHelper
import kotlinx.datetime.LocalTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class LocalTimeMapper {
    companion object : BasicTypeMapper<LocalTime> {
        override fun mapJson(jsonElement: JsonElement?) =
            DateHelper.convertTimeString(jsonElement?.jsonPrimitive?.content)

        /**
         * Reads valueTime directly instead of calling the element overload, with the same outcome:
         * a missing field sends null to DateHelper.
         */
        override fun mapJson(jsonObject: JsonObject?) =
            DateHelper.convertTimeString(jsonObject?.get("valueTime")?.jsonPrimitive?.content)
    }
}
