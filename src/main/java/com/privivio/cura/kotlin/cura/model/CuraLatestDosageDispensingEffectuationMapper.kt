/*
 * Converts CuraLatestDosageDispensingEffectuation to and from FHIR JSON, where each field travels
 * as an entry of the resource's extension array. Reading takes the id from the resource and looks
 * up each field's entry by its url, which is the companion's fhirProfile followed by a slash and
 * the field name. It then hands that entry to the matching value mapper. Writing emits one
 * extension for each non-null field under the same urls, so mapJson finds again the values that
 * mapToFhir wrote. Both directions return null for null input, and the companion keeps no state.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraLatestDosageDispensingEffectuationMapper {
    companion object : BaseElementMapper<CuraLatestDosageDispensingEffectuation> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraLatestDosageDispensingEffectuation? {
            if (jsonResource == null) {
                return null
            }

            // A resource without an extension key leaves extensions null, and that null is passed
            // as it is to every lookup below.
            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            return CuraLatestDosageDispensingEffectuation(
                id,
                complete = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "${CuraLatestDosageDispensingEffectuation.fhirProfile}/complete")?.jsonObject),
                dateStamp = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "${CuraLatestDosageDispensingEffectuation.fhirProfile}/dateStamp")?.jsonObject),
                display = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "${CuraLatestDosageDispensingEffectuation.fhirProfile}/display")?.jsonObject)
            )
        }

        override fun mapToFhir(resource: CuraLatestDosageDispensingEffectuation?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                with(resource) {
                    id?.let { put("id", it) }
                    // The extension array is always written, even when all three fields are null,
                    // in which case it is empty.
                    putJsonArray("extension") {
                            // Each property is copied to a local so that the null check
                            // smart-casts, because var properties of the data class cannot be
                            // smart-cast directly.
                            val displayValue = display
                            if (displayValue != null) {
                                addJsonObject {
                                    put("url", "${CuraLatestDosageDispensingEffectuation.fhirProfile}/display")
                                    put("valueString", displayValue)
                                }
                            }
                            val completeValue = complete
                            if (completeValue != null) {
                                addJsonObject {
                                    put("url", "${CuraLatestDosageDispensingEffectuation.fhirProfile}/complete")
                                    put("valueString", completeValue)
                                }
                            }
                            val dateStampValue = dateStamp
                            if (dateStampValue != null) {
                                addJsonObject {
                                    put("url", "${CuraLatestDosageDispensingEffectuation.fhirProfile}/dateStamp")
                                    // The date-time is written into this extension object by
                                    // FhirHelper rather than as a valueString, and
                                    // LocalDateTimeMapper reads it back.
                                    FhirHelper.toFhir(this, dateStampValue)
                                }
                            }
                    }
                }
            }
        }
    }
}
