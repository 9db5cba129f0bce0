/*
 * Parses kotlin.time.Instant values through DateHelper.convertInstantString. It takes either a
 * bare JSON element or an object's valueInstant field, read through JsonHelper.
 */
package com.privivio.cura.kotlin.basictypes.mapper

import com.privivio.cura.kotlin.basictypes.BasicTypeMapper
import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.JsonHelper
import kotlin.time.Instant
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class InstantMapper {
    companion object : BasicTypeMapper<Instant> {
        /**
         * A null element passes null on to DateHelper. Both overloads leave all parsing and the
         * handling of null to convertInstantString.
         */
        override fun mapJson(jsonElement: JsonElement?) =
            DateHelper.convertInstantString(jsonElement?.jsonPrimitive?.content)
        override fun mapJson(jsonObject: JsonObject?) =
            DateHelper.convertInstantString(JsonHelper.getStringValue(jsonObject, "valueInstant"))
    }
}
