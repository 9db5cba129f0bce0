/*
 * Converts a ClientCreatedTimestamp to and from a FHIR-style JSON object. Each field is stored as
 * an entry in the "extension" array, keyed by a url. mapJson finds each entry by its url and hands
 * it to InstantMapper, CoreReferenceMapper or CodingMapper, and mapToFhir builds the same entries
 * again. Only instant and user are passed through required, while organization and
 * practitionerRole may stay null.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import com.privivio.cura.kotlin.dataservice.coredataservice.required
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

/**
 * Mapper implementation for: Cura Client Created Timestamp (clientCreatedTimestamp)
 *
 * Resource containing information about when some data was created, for which user, organization and organization practitioner role.
 *
 * Model will be mapped to: [com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp]
 *
 */
class ClientCreatedTimestampMapper {

  companion object : BaseElementMapper<ClientCreatedTimestamp> {

    /**
     * The includes map is passed to the reference and coding mappers along with each found entry.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ClientCreatedTimestamp? {
      // A null input gives a null result instead of throwing.
      if(jsonResource == null) return null

      // Is null when the object has no "extension" key, and is then passed unchanged to every url
      // lookup below.
      val extensionArray = jsonResource["extension"]?.jsonArray
      // In the required calls below, a null id becomes the text "null" through toString.
      val id = jsonResource.getIdAsString()
      // practitionerRole is read from the entry's nested "valueCoding" object, while the other
      // fields pass the whole entry to their mapper.
      return ClientCreatedTimestamp(
        id = id,
        instant = InstantMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraTimestamp/instant")?.jsonObject).required(CoreInvalidEntityHandler, "ClientCreatedTimestamp", "instant", id.toString()),
        user = CoreReferenceMapper.mapJson<Entity>(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraTimestamp/user")?.jsonObject, includes).required(CoreInvalidEntityHandler, "ClientCreatedTimestamp", "user", id.toString()),
        organization =  CoreReferenceMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraTimestamp/organization")?.jsonObject, includes),
        practitionerRole =  CodingMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraTimestamp/practitionerRole")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
      )
    }

    override fun mapToFhir(resource: ClientCreatedTimestamp?): JsonObject? {
      if(resource == null) return null

      return buildJsonObject {
        // The id key is left out when the id is null.
        resource.id?.let{ put("id",it)}
        put("extension", buildJsonArray {
          resource.instant.let{
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/CuraTimestamp/instant")
              // toFhir is called inside this entry's builder, so the value is written next to its
              // url.
              toFhir(it)
            })
          }
          resource.user.let{
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/CuraTimestamp/user")
              toFhir(it)
            })
          }
          resource.practitionerRole?.let{
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/CuraTimestamp/practitionerRole")
              // If CodingMapper returns null, the entry is still added, holding only its url.
              CodingMapper.mapToFhir(it)?.let { coding -> put("valueCoding", coding) }
            })
          }
          // The organization entry is written only when an organization is set.
          resource.organization?.let{
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/CuraTimestamp/organization")
              toFhir(it)
            })
          }
        })
      }
    }

  }
}
