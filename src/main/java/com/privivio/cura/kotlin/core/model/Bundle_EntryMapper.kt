package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreEntityMapper
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.add

/**
 * Collection of entry resources used in Bundle
 *
 * Format - {
"id": string, // Element id
"link": [{Link}], // Links from entry to other things (eg next entry in paged search)
"fullUrl": uri, // Globally unique URI for resource if it has one
"resource": {Entity}, // The Resource for the entry
"search": {Bundle_EntrySearch}, // What type of search produced this
"request": {Bundle_EntryRequest}, // The http call that produced a history entry
"response": {Bundle_EntryResponse}, // The http reponse for an entry from a history interaction
}

Internal Mapper which maps a Json representation of entry (Bundle_Entry) to the entity. Supports custom logic.
 */
internal class Bundle_EntryMapper {

  /**
   * Mapper for a single Bundle entry; the embedded resource goes through the generic entity
   * mapper, so any entity type can appear.
   */
  companion object : BaseResourceMapper<Bundle.Entry>
{
  override fun mapJson(jsonResource: JsonObject? , includes: Map<String, JsonElement>): Bundle.Entry? {
    jsonResource ?: return null
    // The entry id is a plain string with no fallback, unlike the Bundle id, so it stays null when
    // absent.
    val id = JsonModelHelper.getIdAsString(jsonResource)
    val fullUrl = UriMapper.mapJson(jsonResource.get("fullUrl"))
    val link_: List<Bundle.Link>? = Bundle_LinkMapper.mapJsonList(jsonResource.get("link")?.jsonArray?.toList(), includes)
    val request = Bundle_EntryRequestMapper.mapJson(jsonResource.get("request")?.jsonObject, includes)
    // Entries without a resource, such as a request-only entry, map to a null resource rather than
    // failing.
    val resource: Entity? = CoreEntityMapper.mapJson(jsonResource.get("resource")?.jsonObject, includes)
    val response = Bundle_EntryResponseMapper.mapJson(jsonResource.get("response")?.jsonObject, includes)
    val search = Bundle_EntrySearchMapper.mapJson(jsonResource.get("search")?.jsonObject, includes)
    return Bundle.Entry(id, fullUrl, link_, request, resource, response, search)
  }
  @Throws(PlatformServiceException::class)
  override fun mapToFhir(resource: Bundle.Entry?): JsonObject? {
    resource ?: return null
    val builder = JsonObjectBuilder()
    // Every field is optional here; each one is written only when present and when its mapper
    // returns a value.
    resource.id?.let {i -> builder.put("id", i)}
    resource.link?.let { links ->
        val _elementBuilder = JsonArrayBuilder()
        links.forEach {
          val element = Bundle_LinkMapper.mapToFhir(it)
          // Links that map to null are skipped instead of failing the whole entry.
          if(element != null) _elementBuilder.add(element)
        }
        builder.put("link", _elementBuilder.build())
      }
    resource.fullUrl?.let{i -> builder.put("fullUrl", FhirHelper.toFhir(i))}
    // A resource whose generic mapping returns null leaves the entry without a resource key.
    resource.resource?.let{ CoreEntityMapper.mapToFhir(it) }?.let{builder.put("resource", it)}
    resource.search?.let{ Bundle_EntrySearchMapper.mapToFhir(it) }?.let{builder.put("search", it)}
    resource.request?.let{ Bundle_EntryRequestMapper.mapToFhir(it) }?.let{builder.put("request", it)}
    resource.response?.let{ Bundle_EntryResponseMapper.mapToFhir(it) }?.let{builder.put("response", it)}
    return builder.build()
  }
}}
