/*
 * Converts the Source part of a CuraAuditEvent between FHIR JSON and the model object, through its
 * BaseResourceMapper companion. Source carries only an optional id and a required identifier.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

internal class CuraAuditEvent_SourceMapper {

  companion object : BaseResourceMapper<CuraAuditEvent.Source> {

    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraAuditEvent.Source? {
      if (jsonResource == null) {
        return null
      }
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // Required field. A null from IdentifierMapper falls back to the handler's result, cast to
      // Identifier?. If that is also null, PlatformServiceException is thrown naming the resource
      // id. Unlike the other mappers, IdentifierMapper takes no includes map.
      val identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonObject)
        ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraAuditEvent.Source", "identifier") as Identifier?
        ?: throw PlatformServiceException(
          "Required value for field: CuraAuditEvent.Source.identifier of type: ${Identifier::class.simpleName} not found for resource: $id"
        )

      return CuraAuditEvent.Source(
        id = id,
        identifier = identifier
      )
    }

    override fun mapToFhir(resource: CuraAuditEvent.Source?): JsonObject? {
      if (resource == null) {
        return null
      }
      return buildJsonObject {
        resource.id?.let { put("id", it) }
        // identifier is written without a null check, because mapJson never builds a Source
        // without one.
        put("identifier", FhirHelper.toFhir(resource.identifier))
      }
    }
  }
}
