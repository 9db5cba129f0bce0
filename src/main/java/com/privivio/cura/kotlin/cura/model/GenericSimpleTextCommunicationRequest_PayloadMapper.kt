/*
 * Maps a JSON object with an id and a required contentString to a
 * GenericSimpleTextCommunicationRequest Payload and back, through a companion object acting as its
 * BaseResourceMapper. mapJson and mapToFhir read and write the same two keys, so one can consume
 * the other's output.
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

public class GenericSimpleTextCommunicationRequest_PayloadMapper {
  public companion object : BaseResourceMapper<GenericSimpleTextCommunicationRequest.Payload> {
    public override fun mapJson(jsonResource: JsonObject?,
        includes: Map<String, JsonElement>): GenericSimpleTextCommunicationRequest.Payload? {
      // A null input gives a null Payload rather than an error.
      if (jsonResource == null) return null
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // If contentString yields no value, CuraInvalidEntityHandler decides the outcome: a non-null
      // result from it is cast to String and used as content, while null makes the mapper throw a
      // PlatformServiceException naming the field and the resource id.
      val content =
          StringMapper.mapJson(jsonResource["contentString"])
              ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("GenericSimpleTextCommunicationRequest.Payload",
              "content") ?: throw PlatformServiceException("Required value for field: GenericSimpleTextCommunicationRequest.Payload.content of type: ${String::class.simpleName} not found for resource: ${
                id.toString()}")) as String
      return GenericSimpleTextCommunicationRequest.Payload(
          id = id,
          content = content
      )
    }

    public override fun mapToFhir(resource: GenericSimpleTextCommunicationRequest.Payload?):
        JsonObject? {
      if (resource == null) return null
      return buildJsonObject {
        // The id key is omitted entirely when the Payload has no id, instead of being written as
        // JSON null.
        resource.id?.also { put("id", it) }
        resource.content.also { put("contentString", FhirHelper.toFhir(it)) }
      }
    }
  }
}
