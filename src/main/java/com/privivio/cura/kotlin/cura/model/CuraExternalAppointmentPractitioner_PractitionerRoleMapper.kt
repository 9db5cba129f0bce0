/*
 * Maps one practitionerRole element of a Practitioner between JSON and the PractitionerRole model,
 * using an optional string id and an optional role CodeableConcept. Neither field is required, so
 * any non-null object maps to a PractitionerRole, and an empty JSON object yields one with both
 * fields null. When writing, absent values are simply left out of the result.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

internal class CuraExternalAppointmentPractitioner_PractitionerRoleMapper {

  companion object :
    com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper<CuraExternalAppointmentPractitioner.PractitionerRole> {

    override fun mapJson(jsonResource: kotlinx.serialization.json.JsonObject?,
        includes: Map<String, kotlinx.serialization.json.JsonElement>): CuraExternalAppointmentPractitioner.PractitionerRole? {
      if (jsonResource == null) {
        return null
      }
      return CuraExternalAppointmentPractitioner.PractitionerRole(
          id = JsonModelHelper.getIdAsString(jsonResource),
          role = CodeableConceptMapper.mapJson(jsonResource["role"]?.jsonObject, includes),
      )
    }

    override fun mapToFhir(
        resource: CuraExternalAppointmentPractitioner.PractitionerRole?): kotlinx.serialization.json.JsonObject? {
      if (resource == null) {
        return null
      }
      return buildJsonObject {
        resource.id?.let {
          put("id", it)
        }
        // The role key is left out when the model has no role or when CodeableConceptMapper
        // returns null for it.
        resource.role?.let {
          CodeableConceptMapper.mapToFhir(it)?.let { put("role", it) }
        }
      }
    }
  }
}
