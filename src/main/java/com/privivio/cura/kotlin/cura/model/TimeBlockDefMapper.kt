/*
 * Converts a time block between the TimeBlockDef model and FHIR-style JSON. In that JSON the id is
 * a top-level key, and the day and both times sit in an extension array, each entry keyed by its
 * url. mapJson looks up each required value by url. If one is absent, it asks
 * CuraInvalidEntityHandler for a replacement and throws PlatformServiceException when none comes
 * back. mapToFhir writes the id when set, then the three extension entries. Null input yields null
 * in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalTimeMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.dstu2.DaysOfWeekEnum
import kotlinx.datetime.LocalTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class TimeBlockDefMapper {
    /**
     * The mapping lives on the companion, so callers use TimeBlockDefMapper.mapJson and mapToFhir
     * without creating an instance.
     */
    companion object : BaseElementMapper<TimeBlockDef> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): TimeBlockDef? {
            if (jsonResource == null) return null
            // ext is null when the key is absent, but jsonArray throws if extension exists and is
            // not an array.
            val ext = jsonResource["extension"]?.jsonArray
            // The id is read once and used both as the model id and in every missing-field error
            // message.
            val idAsString = JsonModelHelper.getIdAsString(jsonResource)

            // Missing required fields are handed to the invalid entity handler; without a replacement value the mapping fails
            val dayOfWeek = DaysOfWeekEnum.get(JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/dayOfWeek")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("TimeBlockDef", "dayOfWeek")
                    ?: throw PlatformServiceException("Required value for field: TimeBlockDef.dayOfWeek of type: " + DaysOfWeekEnum::class.simpleName + " not found for resource: " + idAsString)) as DaysOfWeekEnum
            // Unlike dayOfWeek, which maps only the valueCode text, the whole matched entry goes
            // to LocalTimeMapper. A non-null replacement from the handler is cast to LocalTime, so
            // a value of any other type fails with ClassCastException.
            val endTime = LocalTimeMapper.mapJson(JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/endTime")?.jsonObject)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("TimeBlockDef", "endTime")
                    ?: throw PlatformServiceException("Required value for field: TimeBlockDef.endTime of type: " + LocalTime::class.simpleName + " not found for resource: " + idAsString)) as LocalTime
            // Fields resolve in the order day, end, start. If both times are missing, the
            // exception names endTime, because startTime is never reached.
            val startTime = LocalTimeMapper.mapJson(JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/startTime")?.jsonObject)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("TimeBlockDef", "startTime")
                    ?: throw PlatformServiceException("Required value for field: TimeBlockDef.startTime of type: " + LocalTime::class.simpleName + " not found for resource: " + idAsString)) as LocalTime

            return TimeBlockDef(
                id = idAsString,
                dayOfWeek = dayOfWeek,
                endTime = endTime,
                startTime = startTime
            )
        }

        override fun mapToFhir(resource: TimeBlockDef?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // A model without an id produces JSON with no id key at all.
                resource.id?.let { put("id", it) }

                // Entries are written as start, end, day, which differs from the order mapJson
                // reads them. mapJson finds each one by url, not by position.
                val ext = buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/startTime")
                        // toFhir is called with FhirHelper as receiver inside this entry's
                        // builder, so it can add the value beside this url.
                        with(FhirHelper) { toFhir(resource.startTime) }
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/endTime")
                        with(FhirHelper) { toFhir(resource.endTime) }
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/dayOfWeek")
                        with(FhirHelper) { toFhir(resource.dayOfWeek) }
                    })
                }
                // extension is always written with all three entries, since none of the model
                // fields it holds can be null.
                put("extension", ext)
            }
        }
    }
}
