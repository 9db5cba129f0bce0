/*
 * Converts CuraGroupSession.AvailableTime between JSON objects and the model, through a companion
 * object implementing BaseResourceMapper so callers use the class name itself as the mapper.
 * mapJson hands each scalar field to BooleanMapper or LocalTimeMapper and resolves day codes
 * through DaysOfWeekEnum. mapToFhir reverses this with toFhir. Both directions return null for
 * null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalTimeMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.DaysOfWeekEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraGroupSession_AvailableTimeMapper {
    companion object : BaseResourceMapper<CuraGroupSession.AvailableTime> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraGroupSession.AvailableTime? {
            if (jsonResource == null) return null

            return CuraGroupSession.AvailableTime(
                id = JsonModelHelper.getIdAsString(jsonResource),
                allDay = BooleanMapper.mapJson(jsonResource["allDay"]),
                availableEndTime = LocalTimeMapper.mapJson(jsonResource["availableEndTime"]),
                availableStartTime = LocalTimeMapper.mapJson(jsonResource["availableStartTime"]),
                daysOfWeek = jsonResource["daysOfWeek"]?.jsonArray?.toList()
                    ?.mapNotNull { DaysOfWeekEnum.get(it.jsonPrimitive.content) }
            )
        }

        override fun mapToFhir(
            resource: CuraGroupSession.AvailableTime?
        ): JsonObject? {
            if (resource == null) return null

            // Only non-null fields become keys, so a resource whose fields are all null maps to an
            // empty object, never to explicit JSON nulls.
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // An empty daysOfWeek list is still written, as an empty array, which keeps it
                // distinct from an absent field.
                resource.daysOfWeek?.let { itDaysOfWeek ->
                    put("daysOfWeek", buildJsonArray {
                        itDaysOfWeek.forEach { add(it.toFhir()) }
                    })
                }
                resource.allDay?.let { put("allDay", it.toFhir()) }
                resource.availableStartTime?.let { put("availableStartTime", it.toFhir()) }
                resource.availableEndTime?.let { put("availableEndTime", it.toFhir()) }
            }
        }

    }
}
