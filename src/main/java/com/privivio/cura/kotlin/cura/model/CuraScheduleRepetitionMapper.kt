/*
 * Converts a CuraScheduleRepetition to and from FHIR JSON, where length travels inside an
 * extension whose url is the profile URL followed by "/length". mapJson finds that extension and
 * reads it through UIntMapper, and mapToFhir writes it back as valuePositiveInt. Both methods
 * build the url the same way, which is what lets the length survive a round trip.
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
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraScheduleRepetitionMapper {
    companion object : BaseElementMapper<CuraScheduleRepetition> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraScheduleRepetition? {
            // A null input gives null rather than an error, so callers can pass a JSON node that
            // is absent.
            if (jsonResource == null) return null
            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // If the length extension yields no value, CuraInvalidEntityHandler can supply one. If
            // it returns null, a PlatformServiceException naming the field and the resource id is
            // thrown, because length is non-nullable.
            return CuraScheduleRepetition(
                id = id,
                length = UIntMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url", CuraScheduleRepetition.fhirProfile + "/length"
                    )?.jsonObject
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    CuraScheduleRepetition.fhirName,
                    CuraScheduleRepetition::length.name
                ) ?: throw PlatformServiceException(
                    "Required value for field: ${CuraScheduleRepetition.fhirName}.${CuraScheduleRepetition::length.name}" +
                        " of type: ${UInt::class.simpleName} not found for resource: $id"
                )) as UInt
            )
        }

        override fun mapToFhir(resource: CuraScheduleRepetition?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // id is written only when it is set, while the extension array is written every
                // time.
                resource.id?.let { put("id", it) }
                putJsonArray("extension") {
                    add(buildJsonObject {
                        put("url", "${CuraScheduleRepetition.fhirProfile}/length")
                        put("valuePositiveInt", resource.length.toInt())
                    })
                }
            }
        }

    }
}
