/*
 * Converts TimeScheduleDef to and from a JSON object whose fields sit as url-tagged entries in an
 * "extension" array. mapJson reads the id and finds each field's entry by its url. It maps that
 * entry with the matching mapper and sends missing required fields to CuraInvalidEntityHandler.
 * mapToFhir builds the reverse shape: the id, then extension entries for the present dates, the
 * holiday flag and each frequency definition. TimeFrequencyDefMapper converts the nested frequency
 * entries in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class TimeScheduleDefMapper {
    companion object : BaseElementMapper<TimeScheduleDef>{

        /**
         * A null resource gives null, and includes is only handed on to TimeFrequencyDefMapper.
         */
        override fun mapJson(jsonResource: JsonObject?,includes:Map<String, JsonElement>): TimeScheduleDef? {

            if(jsonResource==null)
                return null
            // Stays null when the resource has no extension key, and is then passed unchanged to
            // each JsonHelper lookup.
            val extension = jsonResource["extension"]?.jsonArray

            var id = JsonModelHelper.getIdAsString(jsonResource)
            // mapToFhir writes one entry per frequency definition under the same url, so the
            // entries are looked up as a list here.
            var timeFrequencyDef: List<TimeFrequencyDef>? = TimeFrequencyDefMapper.mapJsonList(
                JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef"), includes)
            // A missing required field is passed to the invalid entity handler; without a replacement value it fails
            if (timeFrequencyDef == null) {
                val replacement = CuraInvalidEntityHandler.handleRequiredFieldMissing("TimeScheduleDef", "timeFrequencyDef")
                    ?: throw PlatformServiceException("Required value for field: TimeScheduleDef.timeFrequencyDef of type: ${List::class.simpleName} not found for resource: $id")
                // This cast checks only that the replacement is a List, because the element type
                // is erased at run time.
                @Suppress("UNCHECKED_CAST")
                timeFrequencyDef = replacement as List<TimeFrequencyDef>
            }
            var useHolidays: Boolean? = BooleanMapper.mapJson(
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/timeScheduleDef/useHolidays")?.jsonObject)
            if (useHolidays == null) {
                val replacement = CuraInvalidEntityHandler.handleRequiredFieldMissing("TimeScheduleDef", "useHolidays")
                    ?: throw PlatformServiceException("Required value for field: TimeScheduleDef.useHolidays of type: ${Boolean::class.simpleName} not found for resource: $id")
                // This cast is checked, so a replacement that is not a Boolean throws
                // ClassCastException.
                useHolidays = replacement as Boolean
            }
            // Both dates are optional, so the handler is not consulted when they are missing.
            val endDate: LocalDateTime? = LocalDateTimeMapper.mapJson(
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/timeScheduleDef/endDate")?.jsonObject)
            val startDate: LocalDateTime? = LocalDateTimeMapper.mapJson(
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/timeScheduleDef/startDate")?.jsonObject)
            return TimeScheduleDef(id, timeFrequencyDef,useHolidays, endDate, startDate)
        }



        /**
         * A null resource gives null.
         */
        override fun mapToFhir(resource: TimeScheduleDef?): JsonObject? {
            if (resource == null)
                return null

            return buildJsonObject {
                // The id key is left out entirely when id is null.
                resource.id?.let{ put("id", it) }
                put("extension", buildJsonArray {
                    // Entries are written as start date, end date, holiday flag, then frequencies.
                    // mapJson finds entries by url, so this order does not matter when reading
                    // them back.
                    resource.startDate?.let{ startDate ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/timeScheduleDef/startDate")
                            FhirHelper.toFhir(this, startDate)
                        })
                    }
                    resource.endDate?.let{ endDate ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/timeScheduleDef/endDate")
                            FhirHelper.toFhir(this, endDate)
                        })
                    }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/timeScheduleDef/useHolidays")
                        // Always written, since useHolidays cannot be null.
                        FhirHelper.toFhir(this, resource.useHolidays)
                    })
                    resource.timeFrequencyDef.forEach { timeFrequencyDef ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef")
                            // The nested object's keys are copied in after url, and a nested url
                            // key would replace it. A null mapping leaves an entry that holds only
                            // the url.
                            TimeFrequencyDefMapper.mapToFhir(timeFrequencyDef)?.entries?.forEach { entry ->
                                put(entry.key, entry.value)
                            }
                        })
                    }


                })
            }
        }
    }
}
