/*
 * Converts the Participant part of a CuraAuditEvent between FHIR JSON and the model object,
 * through its BaseResourceMapper companion. requestor is the one required field. role travels as
 * the first element of a JSON array in both directions, so only one role survives a round trip.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import kotlin.collections.getOrNull
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

internal class CuraAuditEvent_ParticipantMapper {

  companion object : BaseResourceMapper<CuraAuditEvent.Participant> {

    override fun mapJson(
      jsonResource: JsonObject?,
      includes: Map<String, JsonElement>
    ): CuraAuditEvent.Participant? {
      if (jsonResource == null) {
        return null
      }
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // Required field. A null from BooleanMapper falls back to the handler's result, cast to
      // Boolean?. If that is also null, PlatformServiceException is thrown with the resource id.
      val requestor = BooleanMapper.mapJson(jsonResource["requestor"])
        ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
          "CuraAuditEvent.Participant",
          "requestor"
        ) as Boolean?
        ?: throw PlatformServiceException(
          "Required value for field: CuraAuditEvent.Participant.requestor of type: ${Boolean::class.simpleName} not found for resource: $id"
        )
      val altId = StringMapper.mapJson(jsonResource["altId"])
      // The reference is mapped with the includes map and typed as Entity.
      val reference = CoreReferenceMapper.mapJson<Entity>(jsonResource["reference"]?.jsonObject, includes)
      // Only the first role is read, and later entries are dropped. An empty array yields null
      // through getOrNull(0).
      val role = CodeableConceptMapper.mapJson(jsonResource["role"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)

      return CuraAuditEvent.Participant(
        id = id,
        requestor = requestor,
        altId = altId,
        reference = reference,
        role = role
      )
    }

    override fun mapToFhir(resource: CuraAuditEvent.Participant?): JsonObject? {
      if (resource == null) {
        return null
      }
      return buildJsonObject {
        resource.id?.let { put("id", it) }
        // Written as a one-element array. The array is empty if the concept maps to null.
        resource.role?.let { role -> put("role", buildJsonArray {CodeableConceptMapper.mapToFhir(role)?.also(::add) }) }
        resource.reference?.let { put("reference", FhirHelper.toFhir(it)) }
        resource.altId?.let { put("altId", FhirHelper.toFhir(it)) }
        // requestor is written without a null check, since mapJson never builds a Participant
        // without it.
        put("requestor", FhirHelper.toFhir(resource.requestor))
      }
    }
  }
}
