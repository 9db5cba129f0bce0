/*
 * Maps the Payload element of CuraReferral between JSON and its model, with the content carried
 * under the JSON key "contentString". mapJson treats content as required and the id as optional.
 * mapToFhir writes back only those two keys, with no resourceType or meta.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

public class CuraReferral_PayloadMapper {
  public companion object : BaseResourceMapper<CuraReferral.Payload> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraReferral.Payload? {
      if (jsonResource == null) return null

      // The id is read as a plain string; stringId serves only to name the element in the error
      // message below.
      val id = JsonModelHelper.getIdAsString(jsonResource)

      val stringId = id.toString()
      // When contentString is absent, CuraInvalidEntityHandler may supply a value, which must be a
      // String to pass the cast; if the handler returns null, a PlatformServiceException is
      // thrown.
      val content = StringMapper.mapJson(jsonResource["contentString"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraReferral.Payload", "content") ?: throw PlatformServiceException("Required value for field: CuraReferral.Payload.content of type: ${String::class.simpleName} not found for resource: $stringId")) as String

      return CuraReferral.Payload(id, content)
    }

    override fun mapToFhir(resource: CuraReferral.Payload?): JsonObject? {
      if (resource == null) {
        return null
      }

      return buildJsonObject {
        // The id is emitted only when set, while contentString is always written.
        resource.id?.let { put("id", it) }
        put("contentString", FhirHelper.toFhir(resource.content))
      }
    }
  }
}
