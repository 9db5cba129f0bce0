/*
 * Converts a TaskTiming to and from a JSON object in which every field is stored as an entry of an
 * "extension" array, identified by its "url". Reading looks up each url, converts the entry with a
 * type-specific mapper and sends any missing required value to CuraInvalidEntityHandler, throwing
 * PlatformServiceException when the handler returns null. Writing emits the same urls, with one
 * entry per week day. Both directions share the url strings, so a url changed in one must be
 * changed in the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalTimeMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.RepeatUnitEnum
import com.privivio.cura.kotlin.valuesets.WeekDaysEnum

import kotlinx.datetime.LocalTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

internal class TaskTimingMapper {
    /**
     * The mapper lives in the companion object, so callers use TaskTimingMapper.mapJson and
     * mapToFhir without creating an instance.
     */
    companion object : BaseElementMapper<TaskTiming> {
        /**
         * Adds nothing of its own; list handling comes from the default in BaseElementMapper.
         */
        override fun mapJsonList(array: List<JsonElement>?, includes: Map<String, JsonElement>): List<TaskTiming>?
                = super.mapJsonList(array, includes)

        /**
         * A null input returns null. Otherwise startTime, endTime, repeat and repeatUnit are
         * required, while weekDays is optional and may end up null.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): TaskTiming? {
            return when (jsonResource) {
                null -> null
                else -> {
                    // When the object has no "extension" key, extensionsArray is null and that
                    // null is passed to every lookup below.
                    val extensionsArray = jsonResource["extension"]?.jsonArray
                    val fhirResourceId = JsonModelHelper.getIdAsString(jsonResource)
                    // Any non-null value the handler returns is cast to the field's type. A value
                    // of the wrong type therefore fails with ClassCastException rather than
                    // PlatformServiceException.
                    val instanceHandler: InvalidEntityHandler = CuraInvalidEntityHandler

                    // endTime is resolved before startTime, so when both are missing the handler
                    // and the exception report endTime first.
                    val endTime = LocalTimeMapper.mapJson(JsonHelper.findJsonObject(extensionsArray, "url",
                                    "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/endTime")?.jsonObject)
                            ?: (instanceHandler.handleRequiredFieldMissing("TaskTiming", "endTime")
                                    ?: throw PlatformServiceException("Required value for field: TaskTiming.endTime of type: ${LocalTime::class.simpleName} not found for resource: $fhirResourceId")) as LocalTime

                    val repeat = IntMapper.mapJson(JsonHelper.findJsonObject(extensionsArray, "url",
                                    "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/repeat")?.jsonObject)
                            ?: (instanceHandler.handleRequiredFieldMissing("TaskTiming", "`repeat`")
                                    ?: throw PlatformServiceException("Required value for field: TaskTiming.`repeat` of type: Int not found for resource: $fhirResourceId")) as Int

                    // The code is read from the entry's "valueCode". A missing entry or a missing
                    // valueCode passes null to RepeatUnitEnum.get, and a null result from get
                    // takes the handler path.
                    val repeatUnit = RepeatUnitEnum.get(JsonHelper.findJsonObject(extensionsArray, "url",
                                    "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/repeatUnit")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                            ?: (instanceHandler.handleRequiredFieldMissing("TaskTiming", "repeatUnit")
                                    ?: throw PlatformServiceException("Required value for field: TaskTiming.repeatUnit of type: ${RepeatUnitEnum::class.simpleName} not found for resource: $fhirResourceId")) as RepeatUnitEnum

                    val startTime = LocalTimeMapper.mapJson(JsonHelper.findJsonObject(extensionsArray, "url",
                                    "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/startTime")?.jsonObject)
                            ?: (instanceHandler.handleRequiredFieldMissing("TaskTiming", "startTime")
                                    ?: throw PlatformServiceException("Required value for field: TaskTiming.startTime of type: ${LocalTime::class.simpleName} not found for resource: $fhirResourceId")) as LocalTime

                    // No handler is used here. Every entry with this url becomes a day, and
                    // entries for which WeekDaysEnum.get returns null are dropped. For example,
                    // three entries where one code yields null give a list of two days.
                    val weekDays = JsonHelper.findJsonObjectList(extensionsArray, "url",
                            "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/weekDays")
                            ?.mapNotNull { WeekDaysEnum.get(it.jsonObject["valueCode"]?.jsonPrimitive?.content) }

                    TaskTiming(
                            id = fhirResourceId,
                            startTime = startTime,
                            endTime = endTime,
                            repeat = repeat,
                            repeatUnit = repeatUnit,
                            weekDays = weekDays
                    )
                }
            }
        }

        /**
         * A null resource returns null. Otherwise the object is built with the same urls that
         * mapJson searches for.
         */
        override fun mapToFhir(resource: TaskTiming?): JsonObject? {
            return when (resource) {
                null -> null
                else -> {
                    val json = buildJsonObject {
                        val fhirId = resource.id
                        // The "id" key is written only when the id is non-null, so the output
                        // never holds an explicit null id.
                        if (fhirId != null)
                            put("id", fhirId)

                        // Entries are written in the order startTime, endTime, repeat, repeatUnit,
                        // then week days. mapJson finds entries by url, so this order does not
                        // affect reading.
                        putJsonArray("extension") {
                            val startTime = resource.startTime
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/startTime")
                                // FhirHelper.toFhir writes the typed value into this extension
                                // object, next to its "url".
                                FhirHelper.toFhir(this, startTime)
                            })

                            val endTime = resource.endTime
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/endTime")
                                FhirHelper.toFhir(this, endTime)
                            })

                            val repeat = resource.repeat
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/repeat")
                                FhirHelper.toFhir(this, repeat)
                            })

                            val repeatUnit = resource.repeatUnit
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/repeatUnit")
                                FhirHelper.toFhir(this, repeatUnit)
                            })

                            val weekDays = resource.weekDays
                            // A null list writes no week-day entries, and so does an empty list.
                            if (weekDays != null) {
                                // Each day gets its own entry under the same repeated url, which
                                // matches the list lookup used in mapJson.
                                for (weekDay in weekDays) {
                                    add(buildJsonObject {
                                        put("url", "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/weekDays")
                                        FhirHelper.toFhir(this, weekDay)
                                    })
                                }
                            }
                        }
                    }

                    json
                }
            }
        }
    }
}
