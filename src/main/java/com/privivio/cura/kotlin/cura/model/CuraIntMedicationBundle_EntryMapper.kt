/*
 * Converts a bundle Entry between JSON and the Entry model, with every field optional, so absent
 * JSON members simply become null properties. Each nested part goes to its own mapper: links as a
 * list, the embedded resource to CuraEntityMapper, and request, response and search to their entry
 * mappers. The includes map is passed through unchanged. Writing runs the same mappers in reverse
 * and emits a key only when the property is set and its mapper produces output.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.cura.model.CuraIntMedicationBundle.Entry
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

public class CuraIntMedicationBundle_EntryMapper {
    public companion object : BaseResourceMapper<Entry> {
        /**
         * Returns null for a null input; no field here is required, so a missing member never
         * reaches CuraInvalidEntityHandler or raises an exception.
         */
        public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Entry? {
            if (jsonResource == null) {
                return null
            }
            val id : String? = JsonModelHelper.getIdAsString(jsonResource)
            val full_url : Uri? = UriMapper.mapJson(jsonResource["fullUrl"])
            // The link array is turned into a plain list before mapping; a link value that is not
            // an array makes jsonArray throw rather than yield null.
            val link : List<CuraIntMedicationBundle.Link>? = CuraIntMedicationBundle_LinkMapper.mapJsonList(jsonResource["link"]?.jsonArray?.toList(), includes)
            val request : CuraIntMedicationBundle.EntryRequest? = CuraIntMedicationBundle_EntryRequestMapper.mapJson(jsonResource["request"]?.jsonObject, includes)
            // The result of CuraEntityMapper is cast to CuraEntity?, so a non-null result of any
            // other type fails with a ClassCastException.
            val resource : CuraEntity? = CuraEntityMapper.mapJson(jsonResource["resource"]?.jsonObject, includes) as CuraEntity?
            val response : CuraIntMedicationBundle.EntryResponse? = CuraIntMedicationBundle_EntryResponseMapper.mapJson(jsonResource["response"]?.jsonObject, includes)
            val search : CuraIntMedicationBundle.EntrySearch? = CuraIntMedicationBundle_EntrySearchMapper.mapJson(jsonResource["search"]?.jsonObject, includes)
            return Entry(
                id = id,
                fullUrl = full_url,
                link = link,
                request = request,
                resource = resource,
                response = response,
                search = search,
            )
        }

        /**
         * Lets Java callers see PlatformServiceException in the method signature as a checked
         * exception.
         */
        @Throws(PlatformServiceException::class)
        public override fun mapToFhir(resource: Entry?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                if (resource.id != null) {
                    put("id", resource.id!!)
                }
                // A set but empty link list still writes an empty array. Links whose mapper
                // returns null are dropped, so three links with one that cannot be mapped give a
                // two-element array.
                if (resource.link != null) {
                    put("link", buildJsonArray {
                        resource.link?.mapNotNull {
                            CuraIntMedicationBundle_LinkMapper.mapToFhir(resource = it)
                        }?.forEach { add(it) }
                    })
                }
                // Keys are written in the order id, link, fullUrl, resource, search, request,
                // response, which differs from the read order; mapJson looks each field up by
                // name, so this order carries no meaning.
                if (resource.fullUrl != null) {
                    put("fullUrl", FhirHelper.toFhir(resource.fullUrl!!))
                }
                // The embedded resource is left out when CuraEntityMapper returns null for it,
                // even though the property was set.
                if (resource.resource != null) {
                    val resourceJson: JsonElement? = CuraEntityMapper.mapToFhir(resource.resource!!)
                    if (resourceJson != null) {
                        put("resource", resourceJson)
                    }
                }
                if (resource.search != null) {
                    val search: JsonElement? = CuraIntMedicationBundle_EntrySearchMapper.mapToFhir(resource.search)
                    if (search != null) {
                        put("search", search)
                    }
                }
                if (resource.request != null) {
                    val request: JsonElement? = CuraIntMedicationBundle_EntryRequestMapper.mapToFhir(resource.request)
                    if (request != null) {
                        put("request", request)
                    }
                }
                if (resource.response != null) {
                    val response: JsonElement? = CuraIntMedicationBundle_EntryResponseMapper.mapToFhir(resource.response)
                    if (response != null) {
                        put("response", response)
                    }
                }
            }
        }
    }
}
