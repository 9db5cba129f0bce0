/*
 * Maps one bundle entry between JSON and Bundle.Entry in both directions, and BundleMapper calls
 * it for each element of a bundle's entry list. Nested parts are delegated: links, request,
 * response and search go to their Bundle_* mappers, and the embedded resource goes to
 * DepotEntityMapper, each receiving the same includes map.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotEntityMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class Bundle_EntryMapper {
  companion object : BaseResourceMapper<Bundle.Entry> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Bundle.Entry? {
      if ( jsonResource == null ) {
        return null
      }
      // Unlike the bundle, the entry id is read as a plain string with no fallback, so it can stay
      // null. No field here is required, and this method throws no exception of its own.
      return Bundle.Entry(
        id = JsonModelHelper.getIdAsString(jsonResource),
        fullUrl = (UriMapper.mapJson(jsonResource["fullUrl"])),
        link = Bundle_LinkMapper.mapJsonList(jsonResource["link"]?.jsonArray?.toList(), includes),
        request = Bundle_EntryRequestMapper.mapJson(jsonResource["request"]?.jsonObject, includes),
        resource = DepotEntityMapper.mapJson(jsonResource["resource"]?.jsonObject, includes),
        response = Bundle_EntryResponseMapper.mapJson(jsonResource["response"]?.jsonObject, includes),
        search = Bundle_EntrySearchMapper.mapJson(jsonResource["search"]?.jsonObject, includes)
      )
    }

    /**
     * Every key is optional in the output: a null field, or a nested mapper that returns null,
     * leaves that key out.
     */
    @Throws(PlatformServiceException::class)
    override fun mapToFhir(resource: Bundle.Entry?): JsonObject? {
      if ( resource == null ) {
        return null
      }
      return buildJsonObject {
        resource.id?.let { put("id", it) }
        resource.link?.let{ it ->
          put("link", buildJsonArray {
            for(value in it) {
              val item = Bundle_LinkMapper.mapToFhir(value)
              if ( item != null ) {
                add(item)
              }
            }
          })
        }
        resource.fullUrl?.let { put("fullUrl", FhirHelper.toFhir(it)) }
        // Whether the entry carries a "resource" key depends entirely on DepotEntityMapper's
        // result for the embedded entity.
        resource.resource?.let{ value -> DepotEntityMapper.mapToFhir(value)?.let{ item -> put("resource", item) } }
        resource.search?.let{ value -> Bundle_EntrySearchMapper.mapToFhir(value)?.let{ item -> put("search", item) } }
        resource.request?.let{ value -> Bundle_EntryRequestMapper.mapToFhir(value)?.let{ item -> put("request", item) } }
        resource.response?.let{ value -> Bundle_EntryResponseMapper.mapToFhir(value)?.let{ item -> put("response", item) } }
      }
    }
  }
}
