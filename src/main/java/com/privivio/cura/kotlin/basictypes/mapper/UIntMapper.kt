/*
 * Reads UInt values from a bare JSON element, or from an object's valuePositiveInt field with
 * valueUnsignedInt as the fallback.
 */
package com.privivio.cura.kotlin.basictypes.mapper

import com.privivio.cura.kotlin.basictypes.BasicTypeMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class UIntMapper {
    companion object : BasicTypeMapper<UInt> {

        /**
         * toUInt throws NumberFormatException on negatives such as "-1" and on text above
         * 4294967295.
         */
        override fun mapJson(jsonElement: JsonElement?) =
            jsonElement?.jsonPrimitive?.content?.toUInt()

        /**
         * The fallback applies only when valuePositiveInt is absent. A valuePositiveInt that is
         * present but can't be parsed throws instead.
         */
        override fun mapJson(jsonObject: JsonObject?) =
            mapJson(jsonObject?.get("valuePositiveInt")) ?:
            mapJson(jsonObject?.get("valueUnsignedInt"))

    }
}
