/*
 * Converts CuraMunicipalityLetterRequest.Payload between its JSON form and the model object
 * through a companion that acts as a BaseResourceMapper. mapJson reads the id and the
 * contentString field. When content is absent, mapJson asks CuraInvalidEntityHandler for a
 * substitute and throws PlatformServiceException if the handler gives none. mapToFhir writes the
 * same two keys back. A null input yields null in both directions.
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

public class CuraMunicipalityLetterRequest_PayloadMapper {
  public companion object : BaseResourceMapper<CuraMunicipalityLetterRequest.Payload> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>):
        CuraMunicipalityLetterRequest.Payload? {
      if (jsonResource == null) {
        return null
      }
      val logicalId = JsonModelHelper.getIdAsString(jsonResource)
      // The JSON key contentString holds the model's content property, and mapToFhir writes it
      // back under that same key, so the two methods stay symmetric.
      var content = StringMapper.mapJson(jsonResource["contentString"])
      val handler: InvalidEntityHandler = CuraInvalidEntityHandler
      // The id is interpolated into a string so that a missing id still reads as null inside the
      // exception message below.
      val id = "$logicalId"

      // Content is required. If the handler returns a non-null value, it is cast to String and
      // used in place of the missing field; otherwise the exception names the field, its type and
      // the resource id.
      if (content == null) {
        content =
            (handler.handleRequiredFieldMissing("CuraMunicipalityLetterRequest.Payload", "content")
                ?: throw PlatformServiceException(
                    "Required value for field: CuraMunicipalityLetterRequest.Payload.content of type: ${String::class.simpleName} not found for resource: $id")) as String
      }
      return CuraMunicipalityLetterRequest.Payload(id = logicalId, content = content)
    }

    override fun mapToFhir(resource: CuraMunicipalityLetterRequest.Payload?): JsonObject? {
      if (resource == null) {
        return null
      }
      val json = buildJsonObject {
        // The id key is written only when it is non-null, so a payload without an id produces JSON
        // that has no id key at all.
        resource.id?.also { put("id", it) }
        put("contentString", FhirHelper.toFhir(resource.content))
      }
      return json
    }
  }
}
