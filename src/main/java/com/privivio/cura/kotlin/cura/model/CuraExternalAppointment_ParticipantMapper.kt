/*
 * Converts an appointment participant between FHIR JSON and the
 * CuraExternalAppointment.Participant model. Status is required and falls back to
 * CuraInvalidEntityHandler before throwing. The actor is handled as a generic Entity reference
 * through CuraReferenceMapper, and the type array is reduced to a single ParticipantTypeEnum
 * value. mapToFhir reverses this by rebuilding the type from the enum's code and system.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipantTypeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum

import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal class CuraExternalAppointment_ParticipantMapper {

  companion object :
    com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper<CuraExternalAppointment.Participant> {

    override fun mapJson(jsonResource: kotlinx.serialization.json.JsonObject?,
        includes: Map<String, kotlinx.serialization.json.JsonElement>): CuraExternalAppointment.Participant? {
      if (jsonResource == null) {
        return null
      }
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // A missing or unknown status falls back to the invalid entity handler before failing
      val status = jsonResource["status"]?.jsonPrimitive?.content.let {
        ParticipationStatusEnum.get(it) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
            "CuraExternalAppointment.Participant", "status") as ParticipationStatusEnum?
        ?: throw PlatformServiceException(
            "Required value for field: CuraExternalAppointment.Participant.status of type: ${ParticipationStatusEnum::class.simpleName} not found for resource: ${id}")
      }
      // The includes map is passed on unchanged, and a missing actor gives a null reference.
      val reference = CuraReferenceMapper.mapJson<Entity>(jsonResource["actor"]?.jsonObject, includes)

      // Only the code of the first coding in the first type entry is used. The first type entry and
      // its first coding are both optional; getOrNull yields null when either is missing.
      val type = ParticipantTypeEnum.get(jsonResource["type"]?.jsonArray?.getOrNull(0)?.jsonObject?.get("coding")
          ?.jsonArray?.getOrNull(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)

      return CuraExternalAppointment.Participant(
          id = id,
          status = status,
          actor = reference,
          type = type,
      )
    }

    /**
     * Returns null for a null input. Status is written unconditionally, while id, type and actor
     * appear only when set.
     */
    override fun mapToFhir(resource: CuraExternalAppointment.Participant?): kotlinx.serialization.json.JsonObject? {
      if (resource == null) {
        return null
      }
      return buildJsonObject {
        resource.id?.let {
          put("id", it)
        }
        // The type enum is written back as a one-element array containing one CodeableConcept with
        // one Coding built from the enum's code and system. If CodeableConceptMapper returns null,
        // an empty type array is written.
        resource.type?.let {
          put("type", buildJsonArray {
            CodeableConceptMapper.mapToFhir(CodeableConcept(null,
                coding = listOf(
                    Coding(null, code = it.code, system = Uri(it.system)))))?.let {
              add(it)
            }
          })
        }
        resource.actor?.let {
          put("actor", FhirHelper.toFhir(it))
        }
        // Status is non-optional in the model, matching the required-field check in mapJson, so it
        // needs no null guard.
        put("status", FhirHelper.toFhir(resource.status))
      }
    }
  }
}
