/*
 * Converts Field to and from FHIR JSON, where key and value travel as two entries of the
 * "extension" array, each tagged by a url that extends the Field profile. mapJson finds each entry
 * by that url and reads it back into a Field, and mapToFhir writes the two entries in
 * key-then-value order, each with a valueString.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class FieldMapper {

    companion object : BaseElementMapper<Field> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Field? {
            jsonResource ?: return null
            val extension : JsonArray? = jsonResource["extension"]?.jsonArray

            val id : String? = JsonModelHelper.getIdAsString(jsonResource)

            // The entry whose "url" equals the key url goes to StringMapper, and a null result
            // falls back to DepotInvalidEntityHandler's required-field handling, whose return is
            // cast to String; value below follows the same pattern.
            val key : String = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/Letter/letterGenerationContext/field/key")
                .let { m -> StringMapper.mapJson(m?.jsonObject) }
                ?: DepotInvalidEntityHandler.handleRequiredFieldMissing<Any>("Field", "key") as String


            val value : String = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/Letter/letterGenerationContext/field/value")
                .let { m -> StringMapper.mapJson(m?.jsonObject) }
                ?: DepotInvalidEntityHandler.handleRequiredFieldMissing<Any>("Field", "value") as String


            return Field(
                id = id,
                key = key,
                value = value
            )
        }

        /**
         * buildJsonObject is inline, so the return null below leaves mapToFhir itself before any
         * object is built.
         */
        override fun mapToFhir(resource: Field?): JsonObject? = buildJsonObject {
            resource ?: return null
            // A null id leaves the id property out entirely rather than writing a JSON null.
            resource.id?.also { put("id", it) }

            putJsonArray("extension") {
                add(buildJsonObject {
                    // The also receiver is not used here, so the url is written as a fixed
                    // constant whatever the key holds.
                    resource.key.also { put("url", "http://curafhir.dk/x/Letter/letterGenerationContext/field/key") }
                    resource.key.also { put("valueString", it) }
                })
                add(buildJsonObject {
                    resource.value.also { put("url", "http://curafhir.dk/x/Letter/letterGenerationContext/field/value") }
                    resource.value.also { put("valueString", it) }
                })

            }
        }
    }

}
