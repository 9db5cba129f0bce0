/*
 * Converts CuraGroupSession.ServiceType between JSON objects and the model, where type is required
 * and specialty is an optional list. Both fields go through CodeableConceptMapper in each
 * direction. When type cannot be mapped, mapJson asks CuraInvalidEntityHandler for a replacement
 * before it fails. mapToFhir omits any field that is null or maps to null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraGroupSession_ServiceTypeMapper {
    companion object : BaseResourceMapper<CuraGroupSession.ServiceType> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraGroupSession.ServiceType? {
            if (jsonResource == null) return null

            // The id is read first so that the failure message can name the resource being mapped.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Whatever non-null value the handler returns is cast to CodeableConcept below, so it
            // must be of that type or the cast throws ClassCastException.
            val handler: InvalidEntityHandler = CuraInvalidEntityHandler
            // A missing required type is resolved by the handler, or fails the mapping
            val type = CodeableConceptMapper.mapJson(jsonResource["type"]?.jsonObject, includes)
                ?: (handler.handleRequiredFieldMissing("CuraGroupSession.ServiceType", "type")
                    ?: throw PlatformServiceException(
                        "Required value for field: CuraGroupSession.ServiceType.type of type: " +
                            "${CodeableConcept::class.simpleName} not found for resource: $id"
                    )) as CodeableConcept
            // Specialty is kept as raw elements. A missing key passes null to mapJsonList, which
            // decides the result for that case.
            val specialty = jsonResource["specialty"]?.jsonArray?.toList()
            return CuraGroupSession.ServiceType(
                id = id,
                type = type,
                specialty = CodeableConceptMapper.mapJsonList(specialty, includes)
            )
        }

        override fun mapToFhir(
            resource: CuraGroupSession.ServiceType?
        ): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // If CodeableConceptMapper returns null for the type, the "type" key is left out,
                // even though mapJson requires it when reading.
                CodeableConceptMapper.mapToFhir(resource.type)?.let { put("type", it) }
                resource.specialty?.let { itSpecialty ->
                    put("specialty", buildJsonArray {
                        // Entries that map to null are skipped, so the output array can be shorter
                        // than the list. An empty list still writes an empty array.
                        itSpecialty.forEach { CodeableConceptMapper.mapToFhir(it)?.let {it1 -> add(it1) } }
                    })
                }
            }
        }

    }
}
