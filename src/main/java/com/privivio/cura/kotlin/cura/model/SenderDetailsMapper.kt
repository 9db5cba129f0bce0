/*
 * Converts between SenderDetails and a FHIR-style JSON object in which the name and identifiers
 * are stored as entries of an "extension" array. Each entry is tagged by a url made of the profile
 * URL plus a suffix. mapJson finds entries by that url and mapToFhir writes them, so both must use
 * the same suffixes for a round trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

class SenderDetailsMapper {
    companion object : BaseElementMapper<SenderDetails> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): SenderDetails? {
            // A null resource gives a null result rather than an empty SenderDetails.
            if (jsonResource == null) {
                return null
            }
            return SenderDetails(
                    id = JsonModelHelper.getIdAsString(jsonResource),
                    identifier = IdentifierMapper.mapJsonList(
                            JsonHelper.findJsonObjectList(jsonResource["extension"]?.jsonArray, "url", SenderDetails.fhirProfile + "/identifier")
                    ),
                    name = StringMapper.mapJson(
                            JsonHelper.findJsonObject(jsonResource["extension"]?.jsonArray, "url", SenderDetails.fhirProfile + "/name")
                    )
            )
        }

        override fun mapToFhir(resource: SenderDetails?): JsonObject? {
            return if (resource == null) {
                null
            } else
                buildJsonObject {
                    // The id is written only when present, but the extension array is always
                    // written, and it is empty when name and identifier are both null.
                    resource.id?.apply { put("id", this) }
                    put("extension", buildJsonArray {
                        resource.name?.run {
                            add(buildJsonObject {
                                put("url", SenderDetails.fhirProfile + "/name")
                                // this@run is the name string, because a plain this here would be
                                // the inner JsonObjectBuilder.
                                put("valueString", this@run)
                            })
                        }
                        resource.identifier?.forEach {
                            add(buildJsonObject {
                                put("url", SenderDetails.fhirProfile + "/identifier")
                                // Each identifier gets its own extension object, and toFhir runs
                                // with FhirHelper in scope inside this builder, after the url
                                // entry.
                                with(FhirHelper) { toFhir(it) }
                            })
                        }
                    })
                }
        }
    }
}
