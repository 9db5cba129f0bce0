/*
 * Converts TimeSpecification to and from FHIR-style JSON in which every field except the id sits
 * in the "extension" array, each entry keyed by a "url" made of the profile plus a field name.
 * mapJson finds each entry by that url, reading times through LocalTimeMapper and coded values
 * from "valueCode". mapToFhir writes only the non-null fields, through FhirHelper.toFhir. Both
 * directions must use the same url suffixes for a field to survive a round trip.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalTimeMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.TimeSpecificationSource
import com.privivio.cura.kotlin.valuesets.WeekDaysEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class TimeSpecificationMapper {
    companion object :  BaseElementMapper<TimeSpecification> {
        override fun mapJsonList(
            list: List<JsonElement>?,
            includes: Map<String, JsonElement>
        ): List<TimeSpecification>? {
            // Adds nothing to the inherited list mapping and only delegates to the
            // BaseElementMapper default.
            return super.mapJsonList(list, includes)
        }

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): TimeSpecification? {
            // A null input gives null, not an empty TimeSpecification.
            if (jsonResource == null)
                return null

            // extensions is null when the key is missing, and jsonArray throws if "extension"
            // holds something other than an array.
            val extensions = jsonResource["extension"]?.jsonArray
            // Each field is found by matching an entry's "url" to the profile plus the field name,
            // such as the profile plus "/weekDay". Entries with other urls are ignored, and a
            // missing entry passes null onward through the safe calls.
            return TimeSpecification(id      = JsonModelHelper.getIdAsString(jsonResource),
                                        timeEnd=     LocalTimeMapper.mapJson(JsonHelper.findJsonObject(extensions,"url", TimeSpecification.fhirProfile + "/timeEnd")?.jsonObject),
timeSpecificationSource                    =     TimeSpecificationSource.get(JsonHelper.findJsonObject(extensions,"url", TimeSpecification.fhirProfile + "/timeSpecificationSource")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content),
timeStart                    =     LocalTimeMapper.mapJson(JsonHelper.findJsonObject(extensions,"url", TimeSpecification.fhirProfile + "/timeStart")?.jsonObject),
weekDay =     WeekDaysEnum.get(JsonHelper.findJsonObject(extensions,"url", TimeSpecification.fhirProfile + "/weekDay")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content),
            )
        }

        override fun mapToFhir(resource: TimeSpecification?): JsonObject? {
            if (resource == null) {
                return null
            }
            val json = buildJsonObject {
                // The id is written only when set, as a top-level property rather than as an
                // extension.
                resource.id?.let { put("id", it) }
                // "extension" is always written, as an empty array when every field is null.
                // Entries go in the order weekDay, timeSpecificationSource, timeStart, timeEnd.
                // This order does not matter to mapJson, which searches by url.
                put("extension",
                    buildJsonArray {
                        resource.weekDay?.let {
                            add(buildJsonObject {
                                put("url", TimeSpecification.fhirProfile + "/weekDay")
                                // mapJson reads coded fields back from "valueCode", so a round
                                // trip depends on the key that toFhir writes into this entry.
                                FhirHelper.toFhir(this, it)
                            })
                        }

                        resource.timeSpecificationSource?.let {
                            add(buildJsonObject {
                                put("url", TimeSpecification.fhirProfile + "/timeSpecificationSource")
                                FhirHelper.toFhir(this, it)
                            })
                        }

                        resource.timeStart?.let {
                            add(buildJsonObject {
                                put("url", TimeSpecification.fhirProfile + "/timeStart")
                                // Times are read back by LocalTimeMapper.mapJson, which receives
                                // this whole entry object.
                                FhirHelper.toFhir(this, it)
                            })
                        }

                        resource.timeEnd?.let {
                            add(buildJsonObject {
                                put("url", TimeSpecification.fhirProfile + "/timeEnd")
                                FhirHelper.toFhir(this, it)
                            })
                        }
                    })
            }

            return json
        }

    }

}
