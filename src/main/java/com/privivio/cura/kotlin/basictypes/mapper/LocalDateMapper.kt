/*
 * Maps JSON date text to a kotlinx-datetime LocalDate through DateHelper.convertDateString. It
 * reads either a bare element or an object's valueDate field.
 */
package com.privivio.cura.kotlin.basictypes.mapper

import com.privivio.cura.kotlin.basictypes.BasicTypeMapper
import com.privivio.cura.kotlin.basictypes.DateHelper
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class LocalDateMapper {
    companion object : BasicTypeMapper<LocalDate> {
        override fun mapJson(jsonElement: JsonElement?) =
            DateHelper.convertDateString(jsonElement?.jsonPrimitive?.content)

        /**
         * Goes through the element overload, so a missing valueDate reaches DateHelper as null and
         * the parsing stays in one place.
         */
        override fun mapJson(jsonObject: JsonObject?): LocalDate? {
            val jsonElement: JsonElement? = jsonObject?.get("valueDate")
            return mapJson(jsonElement)
        }
    }
}
