/*
 * Converts CuraTiming.Repeat values to and from FHIR-style JSON objects, with null in giving null
 * out in both directions. mapJson reads the plain fields straight from keys of the incoming
 * object. It hands the nested bounds, interval and time specifications to their own mappers and
 * finds the three custom values among the extension entries by url. mapToFhir writes the same keys
 * and urls back, so both sides must use identical url strings for interval, time specification and
 * per-duration unit to survive a round trip.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.PerDurationUnitEnum
import com.privivio.cura.kotlin.valuesets.dstu2.EventTimingEnum
import com.privivio.cura.kotlin.valuesets.dstu2.UnitsOfTimeEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraTiming_RepeatMapper {
    /**
     * Being the companion, it lets callers use CuraTiming_RepeatMapper.mapJson and mapToFhir
     * directly, without an instance.
     */
    companion object : BaseElementMapper<CuraTiming.Repeat> {
        /**
         * includes is not read here; it is only passed on to PeriodMapper, TimingIntervalMapper
         * and TimeSpecificationMapper for their nested objects.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraTiming.Repeat? {
            return jsonResource?.run {
                // Custom fields are stored as entries of the "extension" array, keyed by their url
                val extension = this["extension"]?.jsonArray
                CuraTiming.Repeat(
                    id = JsonModelHelper.getIdAsString(jsonResource),
                    bounds = PeriodMapper.mapJson(this["boundsPeriod"]?.jsonObject,includes),
                    count = IntMapper.mapJson(this["count"]),
                    duration = DoubleMapper.mapJson(this["duration"]),
                    durationMax = DoubleMapper.mapJson(this["durationMax"]),
                    durationUnits = UnitsOfTimeEnum[this["durationUnits"]?.jsonPrimitive?.content],
                    frequency = IntMapper.mapJson(this["frequency"]),
                    frequencyMax = IntMapper.mapJson(this["frequencyMax"]),
                    interval = TimingIntervalMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/Repeat/interval")?.jsonObject,includes),
                    perDurationUnit = PerDurationUnitEnum[JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/Repeat/perDurationUnit")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content],
                    period = DoubleMapper.mapJson(this["period"]),
                    periodMax = DoubleMapper.mapJson(this["periodMax"]),
                    periodUnits = UnitsOfTimeEnum[this["periodUnits"]?.jsonPrimitive?.content],
                    timeSpecification = TimeSpecificationMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/Repeat/timeSpecification"),includes),
                    `when` = EventTimingEnum[this["when"]?.jsonPrimitive?.content]
                )
            }
        }
        /**
         * Each optional field is written only when it is non-null, so an unset value produces no
         * key rather than a JSON null.
         */
        override fun mapToFhir(resource: CuraTiming.Repeat?): JsonObject?  {
            return resource?.run {
                buildJsonObject {

                    id?.let { put("id", it) }
                    // boundsPeriod is also left out when PeriodMapper returns null for a set
                    // bounds.
                    bounds?.let { PeriodMapper.mapToFhir(it)?.let { put("boundsPeriod", it) } }
                    count?.let { put("count", it.toFhir()) }
                    duration?.let { put("duration", it.toFhir()) }
                    durationMax?.let { put("durationMax", it.toFhir()) }
                    durationUnits?.let { put("durationUnits", it.toFhir()) }
                    frequency?.let { put("frequency", it.toFhir()) }
                    frequencyMax?.let { put("frequencyMax", it.toFhir()) }
                    period?.let { put("period", it.toFhir()) }
                    periodMax?.let { put("periodMax", it.toFhir()) }
                    periodUnits?.let { put("periodUnits", it.toFhir()) }
                    `when`?.let { put("when", it.toFhir()) }

                    // The extension array is always written, and it is empty when interval,
                    // timeSpecification and perDurationUnit are all null; entries appear in that
                    // order.
                    putJsonArray("extension") {
                        interval?.let { interval ->
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/Repeat/interval")

                                // If TimingIntervalMapper returns null, the entry holds only its
                                // url.
                                TimingIntervalMapper.mapToFhir(interval)?.forEach {
                                    put(it.key, it.value)
                                }
                            }
                        }
                        // Each time specification gets its own entry with the same url, preserving
                        // list order for mapJson's list lookup.
                        timeSpecification?.forEach { timeSpecification ->
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/Repeat/timeSpecification")

                                TimeSpecificationMapper.mapToFhir(timeSpecification)?.forEach {
                                    put(it.key, it.value)
                                }
                            }
                        }

                        perDurationUnit?.let {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/Repeat/perDurationUnit")

                                // mapJson reads this entry back through "valueCode", so that key
                                // must come from toFhir(it) for the unit to round-trip.
                                toFhir(it)
                            }
                        }
                    }
                }
            }
        }
    }
}
