/*
 * Converts a practitioner role between its JSON form and the CuraPractitioner.PractitionerRole
 * model, carrying only the id and the role, with the role handed to CodeableConceptMapper in both
 * directions.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraPractitioner_PractitionerRoleMapper {

    companion object : BaseResourceMapper<CuraPractitioner.PractitionerRole> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraPractitioner.PractitionerRole? {
            if (jsonResource == null) return null

            val id : String? = JsonModelHelper.getIdAsString(jsonResource)

            // A missing "role" key passes null on to CodeableConceptMapper, but a "role" value
            // that is present and is not a JSON object makes jsonObject throw
            // IllegalArgumentException.
            val role_value : CodeableConcept? = CodeableConceptMapper.mapJson(
                jsonResource["role"]?.jsonObject, includes
            )

            // Both fields may be null, so an object with neither key still yields a role instance
            // rather than null.
            return CuraPractitioner.PractitionerRole(
                id = id,
                role = role_value
            )
        }

        override fun mapToFhir(resource: CuraPractitioner.PractitionerRole?): JsonObject? {
            if (resource == null) {
                return null
            }

            val json = JsonObjectBuilder()

            // Keys are written only for non-null values, and the role is also left out when its
            // mapper returns null, so a role with both fields null maps to an empty JSON object.
            if (resource.id != null) json.put("id", resource.id)
            if (resource.role != null) {
                val roleJson = CodeableConceptMapper.mapToFhir(resource.role)
                if (roleJson != null) json.put("role", roleJson)
            }

            return json.build()
        }
        
    }
}
