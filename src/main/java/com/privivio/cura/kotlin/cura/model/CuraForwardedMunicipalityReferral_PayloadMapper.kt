/*
 * Converts the payload of a forwarded municipality referral between its FHIR JSON form and the
 * model object, in both directions, through the companion object's mapJson and mapToFhir. Reading
 * requires the content string, and writing emits the id when present and the content under
 * contentString.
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

public class CuraForwardedMunicipalityReferral_PayloadMapper {

  public companion object : BaseResourceMapper<CuraForwardedMunicipalityReferral.Payload> {
    override fun mapJson(
      jsonResource: JsonObject?,
      includes: Map<String, JsonElement>
    ): CuraForwardedMunicipalityReferral.Payload? {
      // A null input yields null rather than an error, so callers can pass an absent payload
      // element straight through.
      if (jsonResource == null) return null
      val id = JsonModelHelper.getIdAsString(jsonResource)
      return CuraForwardedMunicipalityReferral.Payload(
        id,
        StringMapper.mapJson(jsonResource["contentString"])
          ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
              "CuraForwardedMunicipalityReferral.Payload",
              "content"
            ) as
            String?
          ?: throw PlatformServiceException(
            "Required value for field: CuraForwardedMunicipalityReferral.Payload.content of type: ${String::class.simpleName} not found for resource: $id"
          )
      )
    }

    override fun mapToFhir(resource: CuraForwardedMunicipalityReferral.Payload?): JsonObject? {
      if (resource == null) return null
      return buildJsonObject {
        // The id is optional on write, so a null id leaves the key out instead of writing a JSON
        // null.
        resource.id?.let { put("id", it) }
        put("contentString", FhirHelper.toFhir(resource.content))
      }
    }
  } // companion object
}
