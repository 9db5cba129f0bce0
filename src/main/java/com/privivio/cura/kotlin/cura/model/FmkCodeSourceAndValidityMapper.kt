/*
 * Converts between FmkCodeSourceAndValidity and FHIR-style JSON, with a null input giving null in
 * both directions. mapJson reads the id, then picks each of the three fields out of the
 * "extension" array by its url and passes the found entry to StringMapper. mapToFhir does the
 * reverse and writes one extension object with a valueString for each non-null field.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

class FmkCodeSourceAndValidityMapper {

    companion object : BaseElementMapper<FmkCodeSourceAndValidity> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): FmkCodeSourceAndValidity? {
            if (jsonResource == null) return null
            // An absent "extension" key gives null here, but a present value that is not a JSON
            // array makes jsonArray throw.
            val extension = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // The arguments are positional in the order id, date, source, yearAndWeek, so
            // reordering the data class fields would silently swap values.
            return FmkCodeSourceAndValidity(
                id,
                StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/fmkCodeSourceAndValidity/date")?.jsonObject),
                StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/fmkCodeSourceAndValidity/source")?.jsonObject),
                StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek")?.jsonObject)
            )
        }

        override fun mapToFhir(resource: FmkCodeSourceAndValidity?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // The extension array is always written, even empty when all three fields are
                // null, while a null id leaves out the "id" key.
                put("extension", buildJsonArray {
                    // Entries are emitted in the order date, yearAndWeek, source, which differs
                    // from the constructor order. mapJson finds entries by url, so the order has
                    // no effect there. For example, with only source = "S", the output is
                    // [{"url":".../source","valueString":"S"}].
                    resource.date?.let { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/fmkCodeSourceAndValidity/date")
                        put("valueString", it)
                    }) }
                    resource.yearAndWeek?.let { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek")
                        put("valueString", it)
                    }) }
                    resource.source?.let { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/fmkCodeSourceAndValidity/source")
                        put("valueString", it)
                    }) }
                })
            }
        }
    }
}
