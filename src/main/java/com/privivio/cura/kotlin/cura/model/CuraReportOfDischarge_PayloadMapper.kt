/*
 * Converts a discharge-report payload between its JSON object form and
 * CuraReportOfDischarge.Payload, in both directions, through the companion object that implements
 * BaseResourceMapper. mapJson reads "id" and "contentString", and mapToFhir writes the same two
 * keys back, leaving out "id" when the payload has none.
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

public class CuraReportOfDischarge_PayloadMapper {
  public companion object :
      BaseResourceMapper<CuraReportOfDischarge.Payload> {
    public override fun mapJson(jsonResource: JsonObject?,
        includes: Map<String, JsonElement>): CuraReportOfDischarge.Payload? {
      if (jsonResource == null) return null

      
      val id = JsonModelHelper.getIdAsString(jsonResource)

      val contentString = StringMapper.mapJson(jsonResource["contentString"])

      // If contentString is missing, the invalid-entity handler may supply a substitute. If it
      // returns null, a PlatformServiceException naming the id is thrown. A substitute that is not
      // a String fails the cast.
      return CuraReportOfDischarge.Payload(

        
          // Map simple resources
          id = id,

          content = contentString ?:
              ((CuraInvalidEntityHandler.handleRequiredFieldMissing(
                  "CuraReportOfDischarge.Payload",
                  fieldName= "content")
              ) ?: throw PlatformServiceException("Required value for field: CuraReportOfDischarge.Payload.content of type: ${String::class.simpleName} not found for resource: " + id)) as String,
          )
    }

    /** Map a resource-instance to the FHIR JSON-representation */
    public override fun mapToFhir(resource: CuraReportOfDischarge.Payload?): JsonObject? {
      if (resource == null) return null

      val jsonString =
        buildJsonObject {

          // Payload.id is nullable, so the key is left out entirely instead of being written as
          // JSON null.
          resource.id?.let {
          put("id", it)
          }

          // content is read as non-nullable here, so "contentString" is written on every call.
          put("contentString", FhirHelper.toFhir(resource.content))

      }

      return jsonString
    }
  }
}
