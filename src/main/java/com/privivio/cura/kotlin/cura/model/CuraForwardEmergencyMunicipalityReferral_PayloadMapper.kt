/*
 * Maps the Payload of a CuraForwardEmergencyMunicipalityReferral to and from a JSON object. That
 * object holds an optional id and a required content stored under contentString. mapJson and
 * mapToFhir use the same member names, so a payload written by one can be read back by the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.cura.model.CuraForwardEmergencyMunicipalityReferral.Payload
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.buildJsonObject

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

class CuraForwardEmergencyMunicipalityReferral_PayloadMapper {
  companion object : BaseResourceMapper<Payload> {
    /**
     * Returns null only for a null input. The id is read as a plain string and may be null. A
     * missing contentString goes through CuraInvalidEntityHandler and throws
     * PlatformServiceException when that returns null.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Payload? {
      if(jsonResource == null) {
        return null
      }

      // Map and check fields from id@String to id@String
      val id = JsonModelHelper.getIdAsString(jsonResource)

      // Map and check fields from content@String to content@String
      val content = StringMapper.mapJson(jsonResource["contentString"])
      val curaContentObject = content ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraForwardEmergencyMunicipalityReferral.Payload", "content") ?: throw PlatformServiceException("Required value for field: CuraForwardEmergencyMunicipalityReferral.Payload.content of type: ${String::class.simpleName} not found for resource: $id")) as String

      return Payload(
        id = id,
        content = curaContentObject
      )
    }

    /**
     * Returns null only for a null input. id is written only when set, while contentString is
     * always written from the content via FhirHelper.toFhir.
     */
    override fun mapToFhir(resource: Payload?): JsonObject? {
      if(resource == null) {
        return null
      }
      val mainObj = buildJsonObject { val mainObj = this

      // Map and add id@String
      if (resource.id != null) {
        mainObj.put("id", resource.id!!)
      }

      // Map and add content@String
      mainObj.put("contentString", FhirHelper.toFhir(resource.content))

      }
      return mainObj
    }
  }
}
