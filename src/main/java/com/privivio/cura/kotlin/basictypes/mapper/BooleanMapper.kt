/*
 * Reads Boolean values from JSON, either from a bare element or from an object's valueBoolean
 * field, which is fetched through JsonHelper.
 */
package com.privivio.cura.kotlin.basictypes.mapper

import com.privivio.cura.kotlin.basictypes.BasicTypeMapper
import com.privivio.cura.kotlin.basictypes.JsonHelper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class BooleanMapper {
    companion object : BasicTypeMapper<Boolean> {
        /**
         * toBoolean is true only for "true" in any letter case, so "yes" or "1" yields false
         * rather than null.
         */
        override fun mapJson(jsonElement: JsonElement?): Boolean? =
            jsonElement?.jsonPrimitive?.content?.toBoolean()

        override fun mapJson(jsonObject: JsonObject?) =
            JsonHelper.getStringValue(jsonObject, "valueBoolean")?.toBoolean()
    }
}
