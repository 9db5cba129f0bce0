/*
 * Converts between a JSON object and CuraAdmissionReport.Payload, which holds an optional id and a
 * required string content. mapJson reads the id and the "contentString" property, and mapToFhir
 * writes them back under the same keys.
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

class CuraAdmissionReport_PayloadMapper {
  companion object : BaseResourceMapper<CuraAdmissionReport.Payload> {
    override fun mapJson(
      jsonResource: JsonObject?,
      includes: Map<String, JsonElement>,
    ): CuraAdmissionReport.Payload? {
      // A null input gives a null payload rather than an error.
      if (jsonResource == null) return null
      // The id may be null here; it is used only in the error message and in the payload.
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // A missing required field is first offered to the invalid-entity handler before failing.
      val content =
        StringMapper.mapJson(jsonResource["contentString"])
          ?: (
            CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAdmissionReport.Payload", "content")
              ?: throw PlatformServiceException(
                "Required value for field: CuraAdmissionReport.Payload.content of type: " +
                  "${String::class.simpleName} not found for resource: $id",
              )
          ) as String
      // Whatever the handler returns is cast to String, so it must return a String to stand in for
      // the missing content.
      return CuraAdmissionReport.Payload(id, content)
    }

    override fun mapToFhir(resource: CuraAdmissionReport.Payload?): JsonObject? {
      if (resource == null) return null
      return buildJsonObject {
        // A null id is left out entirely rather than written as a JSON null.
        if (resource.id != null) put("id", resource.id)
        // This uses the same "contentString" key that mapJson reads.
        put("contentString", FhirHelper.toFhir(resource.content))
      }
    }
  }
}
