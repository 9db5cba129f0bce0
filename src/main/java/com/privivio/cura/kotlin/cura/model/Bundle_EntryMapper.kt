/*
 * Converts Bundle.Entry model objects to JSON objects and back. mapToFhir writes each field that
 * is set, and hands link, resource, search, request and response to their own mappers. mapJson
 * reads the same keys and passes the includes map unchanged to every nested mapper. Both methods
 * return null for null input and keep no state between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraEntityMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class Bundle_EntryMapper {
    /**
     * The companion object is the mapper itself, so callers use the class name directly, as in
     * Bundle_EntryMapper.mapJson(json, includes).
     */
    public companion object : BaseResourceMapper<Bundle.Entry> {

        @Throws(PlatformServiceException::class)
        override fun mapToFhir(resource: Bundle.Entry?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                resource.link?.let { list ->
                    put("link", buildJsonArray {
                        // Links keep their order, and any link whose mapping returns null is
                        // dropped, so the array can be shorter than the list. An empty list still
                        // writes an empty "link" array.
                        list.forEach { link -> Bundle_LinkMapper.mapToFhir(link)?.let { add(it) } }
                    })
                }
                resource.fullUrl?.let { put("fullUrl", FhirHelper.toFhir(it)) }
                // The contained resource can be any Cura entity, so it goes through
                // CuraEntityMapper rather than a type-specific mapper.
                resource.resource?.let { entity -> CuraEntityMapper.mapToFhir(entity)?.let { put("resource", it) } }
                resource.search?.let { search -> Bundle_EntrySearchMapper.mapToFhir(search)?.let { put("search", it) } }
                resource.request?.let { request -> Bundle_EntryRequestMapper.mapToFhir(request)?.let { put("request", it) } }
                resource.response?.let { response -> Bundle_EntryResponseMapper.mapToFhir(response)?.let { put("response", it) } }
            }
        }

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Bundle.Entry? {
            if (jsonResource == null) {
                return null
            }
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Absent keys give null, and each mapper turns null into null. If "link" is present
            // but not a JSON array, or "request", "resource", "response" or "search" is not an
            // object, the kotlinx jsonArray and jsonObject accessors throw
            // IllegalArgumentException.
            return Bundle.Entry(id = id, fullUrl = UriMapper.mapJson(jsonResource["fullUrl"]), link = Bundle_LinkMapper.mapJsonList(jsonResource["link"]?.jsonArray?.toList(),
                    includes),
                    request = Bundle_EntryRequestMapper.mapJson(jsonResource["request"]?.jsonObject, includes),
                    resource = CuraEntityMapper.mapJson(jsonResource["resource"]?.jsonObject, includes),
                    response = Bundle_EntryResponseMapper.mapJson(jsonResource["response"]?.jsonObject, includes),
                    search = Bundle_EntrySearchMapper.mapJson(jsonResource["search"]?.jsonObject, includes))
        }
    }
}
