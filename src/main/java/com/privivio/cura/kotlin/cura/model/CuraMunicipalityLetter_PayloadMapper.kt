/*
 * Maps CuraMunicipalityLetter.Payload to and from JSON through a companion that implements
 * BaseResourceMapper. Reading takes the id and the contentString field. A missing content is
 * passed to CuraInvalidEntityHandler, and PlatformServiceException is thrown when the handler
 * supplies nothing. Writing emits the id and contentString again. Null input gives null output in
 * both methods.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

public class CuraMunicipalityLetter_PayloadMapper {
  public companion object : BaseResourceMapper<CuraMunicipalityLetter.Payload> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>):
        CuraMunicipalityLetter.Payload? {
      if (jsonResource == null) {
        return null
      }
      val logicalId = JsonModelHelper.getIdAsString(jsonResource)
      // contentString is the JSON name for content, matching the key that mapToFhir emits.
      var content = StringMapper.mapJson(jsonResource["contentString"])
      val handler: InvalidEntityHandler = CuraInvalidEntityHandler
      // The string form of the id is used only in the error message, where a missing id appears as
      // null.
      val id = "$logicalId"

      // Because content is required, a handler result stands in for it after a cast to String, and
      // a null result ends mapping with an exception naming the field and resource.
      if (content == null) {
        content =
            (handler.handleRequiredFieldMissing("CuraMunicipalityLetter.Payload", "content")
                ?: throw PlatformServiceException(
                    "Required value for field: CuraMunicipalityLetter.Payload.content of type: ${String::class.simpleName} not found for resource: $id")) as String
      }
      return CuraMunicipalityLetter.Payload(id = logicalId, content = content)
    }

    override fun mapToFhir(resource: CuraMunicipalityLetter.Payload?): JsonObject? {
      if (resource == null) {
        return null
      }
      val json = buildJsonObject {
        // A null id is skipped rather than written, so the output then lacks the id key.
        resource.id?.also { put("id", it) }
        put("contentString", FhirHelper.toFhir(resource.content))
      }
      return json
    }
  }
}
