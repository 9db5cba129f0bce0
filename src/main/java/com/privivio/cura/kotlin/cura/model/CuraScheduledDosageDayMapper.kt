/*
 * Converts a CuraScheduledDosageDay to and from JSON, where every field sits in the extension
 * array and is tagged by a url built from the entity's profile. Reading finds the day number and
 * dosage schedules by url and hands them to UIntMapper and DosageScheduleMapper. When a required
 * field is missing, CuraInvalidEntityHandler is asked for a value, and PlatformServiceException is
 * thrown if it returns null. Writing emits one extension for the day number and one for each
 * dosage schedule.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraScheduledDosageDayMapper {
    companion object : BaseElementMapper<CuraScheduledDosageDay> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraScheduledDosageDay? {
            if (jsonResource == null) {
                return null
            }
            // This is null when the resource has no extension key, and that null is passed
            // straight on to the lookups.
            var uniqueCodeIdentifiers = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // This refers to the companion object, which supplies fhirProfile and fhirName for
            // urls and error messages.
            val entity = CuraScheduledDosageDay
            // For each required field, a null mapper result falls back to the handler's value,
            // cast to the field's type. For example, a missing dayNumber with a null handler
            // result throws "Required value for field: CuraScheduledDosageDay.dayNumber of type:
            // UInt ...".
            return CuraScheduledDosageDay (
                id,
                    UIntMapper.mapJson(JsonHelper.findJsonObject(uniqueCodeIdentifiers, "url", "${entity.fhirProfile}/dayNumber"))
                        ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(entity.fhirName, "dayNumber")
                        ?: throw PlatformServiceException("Required value for field: ${entity.fhirName}.dayNumber of type: ${UInt::class.simpleName} not found for resource: $id")) as UInt,
                    DosageScheduleMapper.mapJsonList(JsonHelper.findJsonObjectList(uniqueCodeIdentifiers, "url", "${entity.fhirProfile}/dosageSchedule"), includes)
                        ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(entity.fhirName, "dosageSchedule")
                        ?: throw PlatformServiceException("Required value for field: ${entity.fhirName}.dosageSchedule of type: ${List::class.simpleName} not found for resource: $id")) as List<DosageSchedule>
            )
        }
        override fun mapToFhir(resource: CuraScheduledDosageDay?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                // The id is written only when it is set.
                resource.id?.let {put("id", it)}
                putJsonArray("extension") {
                    // Building extension simple type
                    add(buildJsonObject ({
                        put("url", "${CuraScheduledDosageDay.fhirProfile}/dayNumber")
                        put("valuePositiveInt", resource.dayNumber.toInt())
                    }))

                    // Building one extension per dosage schedule
                    for (entry in resource.dosageSchedule) {
                        // Each schedule becomes its own extension, so reading collects them back
                        // with findJsonObjectList under the same url.
                        add(buildJsonObject({
                            put("url", "${CuraScheduledDosageDay.fhirProfile}/dosageSchedule")

                            // The schedule's JSON fields are copied next to url, so a url key in
                            // that JSON would replace it. A null mapping leaves an extension
                            // holding only the url.
                            DosageScheduleMapper.mapToFhir(entry)?.entries?.forEach {
                                put(it.key, it.value)
                            }
                        }))
                    }
                }
            }
        }
    }
}
