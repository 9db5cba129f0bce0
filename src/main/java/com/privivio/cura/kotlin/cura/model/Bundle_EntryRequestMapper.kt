/*
 * Converts Bundle.EntryRequest to JSON and back. method and url are required fields. mapToFhir
 * writes them without a null check, while the four conditional fields (ifNoneMatch,
 * ifModifiedSince, ifMatch, ifNoneExist) appear only when set. When reading, a missing required
 * value is first offered to CuraInvalidEntityHandler. If the handler also gives nothing, mapJson
 * throws PlatformServiceException, so one malformed request fails the whole mapping.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.dstu2.HTTPVerbEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class Bundle_EntryRequestMapper {
    public companion object : BaseResourceMapper<Bundle.EntryRequest> {

        override fun mapToFhir(resource: Bundle.EntryRequest?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // Unlike the optional fields below, method and url always produce a key.
                put("method", FhirHelper.toFhir(resource.method))
                put("url", FhirHelper.toFhir(resource.url))
                resource.ifNoneMatch?.let { put("ifNoneMatch", FhirHelper.toFhir(it)) }
                resource.ifModifiedSince?.let { put("ifModifiedSince", FhirHelper.toFhir(it)) }
                resource.ifMatch?.let { put("ifMatch", FhirHelper.toFhir(it)) }
                resource.ifNoneExist?.let { put("ifNoneExist", FhirHelper.toFhir(it)) }
            }
        }

        /**
         * Returns null only for null input. For any other object it either builds a request with
         * both required fields or throws.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Bundle.EntryRequest? {
            if (jsonResource == null) {
                return null
            }
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Missing required fields fall back to the invalid-entity handler; without a value from it mapping fails
            return Bundle.EntryRequest(id = id, method = HTTPVerbEnum.get(jsonResource["method"]?.jsonPrimitive?.content)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("Bundle.EntryRequest", "method")
                    ?: throw PlatformServiceException("Required value for field: Bundle.EntryRequest.method of type: ${HTTPVerbEnum::class.simpleName} not found for resource: $id")) as HTTPVerbEnum,
                    url = UriMapper.mapJson(jsonResource["url"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("Bundle.EntryRequest", "url")
                            ?: throw PlatformServiceException("Required value for field: Bundle.EntryRequest.url of type: ${Uri::class.simpleName} not found for resource: $id")) as Uri,
                    ifNoneMatch = StringMapper.mapJson(jsonResource["ifNoneMatch"]),
                    ifModifiedSince = InstantMapper.mapJson(jsonResource["ifModifiedSince"]),
                    ifMatch = StringMapper.mapJson(jsonResource["ifMatch"]),
                    ifNoneExist = StringMapper.mapJson(jsonResource["ifNoneExist"]))
        }
    }
}
