/*
 * Converts a clinical email payload between its JSON form and the CuraClinicalEmail.Payload model,
 * in both directions. mapJson reads the id and the "contentString" value into the model's content
 * property, and mapToFhir writes content back under the same "contentString" key. A payload with
 * no content cannot be built without a replacement value from the invalid entity handler.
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
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject

public class CuraClinicalEmail_PayloadMapper {

  public companion object : BaseResourceMapper<CuraClinicalEmail.Payload> {
    override fun mapJson(jsonResource: JsonObject?, includes:
        Map<String, JsonElement>): CuraClinicalEmail.Payload? {
      // A null input maps to null rather than failing, so callers can pass an absent element
      // straight through.
      if (jsonResource == null) {
        return null
      }
      // The id is kept as the handler's string form and may be null; mapToFhir checks for null
      // before writing it back.
      val id = JsonModelHelper.getIdAsString(jsonResource)
      val contentStringJson = jsonResource["contentString"]
      val contentStringMapped = StringMapper.mapJson(contentStringJson)
      // A missing required field is handed to the invalid entity handler; no replacement value means failure
      val contentString = contentStringMapped ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalEmail.Payload",
          "content") ?: throw PlatformServiceException("Required value for field: CuraClinicalEmail.Payload.content of type: ${String::class.simpleName} not found for resource: ${id}")) as String)

      return CuraClinicalEmail.Payload(
          id = id,
          content = contentString
      )
    }
    override fun mapToFhir(resource: CuraClinicalEmail.Payload?): JsonObject? {
      if (resource == null) {
        return null
      }
      // The inner val shadows the outer name so the builder lambda can refer to itself by the same
      // name used below.
      val jsonResourceBuilder = buildJsonObject { val jsonResourceBuilder = this
      with(resource) {
        // A payload without an id produces JSON with no "id" key at all, not an explicit null.
        if (id != null) {
          jsonResourceBuilder.put("id", id)
        }
        // Content is non-null after mapJson, so "contentString" is written unconditionally.
        jsonResourceBuilder.put("contentString", FhirHelper.toFhir(content))
      }
      }
      return jsonResourceBuilder
    }
  }
}
