/*
 * Converts one AuthorizationAuditEvent.Source between its JSON object form and the model object
 * through a stateless companion that implements BaseResourceMapper. mapJson reads the id and the
 * nested identifier object to build the Source, and mapToFhir writes the same two fields back.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import com.privivio.cura.kotlin.dataservice.coredataservice.required

@OptIn(ExperimentalSerializationApi::class)
class AuthorizationAuditEvent_SourceMapper {
  companion object : BaseResourceMapper<AuthorizationAuditEvent.Source> {

    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AuthorizationAuditEvent.Source? {
      if (jsonResource == null) return null

      val id = JsonModelHelper.getIdAsString(jsonResource)
      // jsonObject throws if the identifier element is present but is not a JSON object, while an
      // absent key gives null here, which is then handed to required.
      val resultidentifier =  IdentifierMapper.mapJson( jsonResource["identifier"]?.jsonObject )

      // required receives the entity name, the field name and the id as text, and a null id is
      // passed as the string "null".
      return AuthorizationAuditEvent.Source(
        id = id,
        identifier = resultidentifier.required(CoreInvalidEntityHandler, "AuthorizationAuditEvent.Source", "identifier", id.toString()),
      )
    }

    override fun mapToFhir(resource: AuthorizationAuditEvent.Source?): JsonObject? {
      if (resource == null) return null
      return buildJsonObject {
        // id is written only when it is set, but identifier is always written.
        resource.id?.let { put("id", it) }
        put("identifier", resource.identifier.toFhir() )
      }
    }
  }
}
