/*
 * Converts a GenericSimpleTextCommunication Payload between its JSON form and the model class in
 * both directions, using a companion object that implements BaseResourceMapper. Parsing requires
 * contentString and takes the id as given, and serialising writes the same keys back.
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

public class GenericSimpleTextCommunication_PayloadMapper {
  public companion object : BaseResourceMapper<GenericSimpleTextCommunication.Payload> {
    public override fun mapJson(jsonResource: JsonObject?,
        includes: Map<String, JsonElement>): GenericSimpleTextCommunication.Payload? {
      // Null in, null out: no Payload is built and no exception is raised.
      if (jsonResource == null) return null
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // A missing contentString is passed to CuraInvalidEntityHandler, and parsing goes on only
      // when it returns a value, which is cast to String. A null return instead throws a
      // PlatformServiceException that names the content field and the id that was read.
      val content =
          StringMapper.mapJson(jsonResource["contentString"])
              ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("GenericSimpleTextCommunication.Payload",
              "content") ?: throw PlatformServiceException("Required value for field: GenericSimpleTextCommunication.Payload.content of type: ${String::class.simpleName} not found for resource: ${
                id.toString()}")) as String
      return GenericSimpleTextCommunication.Payload(
          id = id,
          content = content
      )
    }

    public override fun mapToFhir(resource: GenericSimpleTextCommunication.Payload?):
        JsonObject? {
      if (resource == null) return null
      return buildJsonObject {
        // Only a present id is emitted. Content is always written under contentString after
        // passing through FhirHelper.toFhir.
        resource.id?.also { put("id", it) }
        resource.content.also { put("contentString", FhirHelper.toFhir(it)) }
      }
    }
  }
}
