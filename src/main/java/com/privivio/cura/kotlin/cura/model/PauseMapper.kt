/*
 * Converts between a Pause and a FHIR-style JSON object whose pausedAt, pausedBy and period values
 * sit as url-tagged entries in an "extension" array. mapJson finds each entry by its url and maps
 * it with a field mapper; mapToFhir writes the same three urls back, so both methods must use
 * identical url strings. Both methods return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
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

class PauseMapper {
    /**
     * Making the companion the BaseElementMapper<Pause> lets the class name PauseMapper itself be
     * passed wherever that mapper is expected.
     */
    companion object : BaseElementMapper<Pause> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Pause? {
            if (jsonResource == null) {
                return null
            }

            // With no "extension" key this is null. If the key holds something other than an
            // array, jsonArray throws.
            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Each required field uses the same fallback chain: first the mapper's result, else
            // the handler's result cast to the field type, else an exception naming the field and
            // the resource id. Here the whole matched extension object is handed to the mapper,
            // not a value child.
            val pausedAt = LocalDateTimeMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationOrder/pause/pausedAt")?.jsonObject
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("Pause", "pausedAt") as LocalDateTime?
                ?: throw PlatformServiceException(
                    "Required value for field: Pause.pausedAt of type: ${LocalDateTime::class.simpleName} not found for resource: $id"
                )

            val pausedBy = StringMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationOrder/pause/pausedBy")?.jsonObject
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("Pause", "pausedBy") as String?
                ?: throw PlatformServiceException(
                    "Required value for field: Pause.pausedBy of type: ${String::class.simpleName} not found for resource: $id"
                )

            // Unlike the other two fields, period drills into the entry's "valuePeriod" object and
            // also passes includes on to PeriodMapper.
            val period = PeriodMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationOrder/pause/period")
                    ?.jsonObject?.get("valuePeriod")?.jsonObject,
                includes
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("Pause", "period") as Period?
                ?: throw PlatformServiceException(
                    "Required value for field: Pause.period of type: ${Period::class.simpleName} not found for resource: $id"
                )

            return Pause(
                id = id,
                pausedAt = pausedAt, 
                pausedBy = pausedBy,
                period = period
            )
        }

        override fun mapToFhir(resource: Pause?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                // The id is written only when it is non-null, so a Pause without an id produces no
                // "id" key.
                resource.id?.let { put("id", it) }

                val extension = buildJsonArray {
                    // This entry is added even when PeriodMapper returns null, leaving only its
                    // url. Reading it back would then pass null to PeriodMapper.mapJson.
                    val period = buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraMedicationOrder/pause/period")
                        PeriodMapper.mapToFhir(resource.period)?.let {
                            put("valuePeriod", it)
                        }
                    }
                    // The write order (period, pausedBy, pausedAt) differs from the read order.
                    // Reading looks entries up by url, so position does not matter.
                    add(period)

                    val pausedBy = buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraMedicationOrder/pause/pausedBy")
                        put("valueString", resource.pausedBy)
                    }
                    add(pausedBy)

                    val pausedAt = buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraMedicationOrder/pause/pausedAt")
                        // FhirHelper.toFhir writes into this same builder, so it decides which
                        // value key sits beside the url.
                        FhirHelper.toFhir(this, resource.pausedAt)
                    }
                    add(pausedAt)
                }

                put("extension", extension)
            }
        }
    }
}
