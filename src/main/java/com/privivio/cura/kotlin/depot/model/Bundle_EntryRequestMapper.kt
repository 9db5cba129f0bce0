/*
 * Converts a Bundle.EntryRequest between its JSON object form and the EntryRequest model, in both
 * directions. mapJson reads each field through the shared basic-type mappers or the HTTPVerbEnum
 * lookup, and sends a missing method or url to DepotInvalidEntityHandler. mapToFhir writes the
 * model back through toFhir. Both methods sit on the companion object, so callers use the class
 * name itself as the BaseResourceMapper, and nothing is kept between calls.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.depot.model.Bundle.EntryRequest
import com.privivio.cura.kotlin.valuesets.dstu2.HTTPVerbEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Bundle_EntryRequestMapper {
    /**
     * Holds no fields, so one companion instance serves every caller and each call works only on
     * its arguments.
     */
    companion object : BaseResourceMapper<EntryRequest> {
        /**
         * A null input gives null rather than an exception; any other object yields an
         * EntryRequest or throws.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): EntryRequest? {
            if (jsonResource == null) return null
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // When the method lookup or the url mapper gives null, handleRequiredFieldMissing is
            // asked for a substitute; a non-null result is cast to the field type, and a null one
            // ends in PlatformServiceException naming the field and the id. If method holds an
            // array or object, jsonPrimitive throws before that fallback is reached. The four if*
            // fields simply stay null when absent.
            return EntryRequest(
                id = id?.toString(),
                
                method = HTTPVerbEnum.get(jsonResource["method"]?.jsonPrimitive?.content) ?: run {
                    (DepotInvalidEntityHandler.handleRequiredFieldMissing("Bundle.EntryRequest", "method") ?: throw PlatformServiceException("Required value for field: Bundle.EntryRequest.method of type: ${HTTPVerbEnum::class.simpleName} not found for resource: ${id}")) as HTTPVerbEnum
                },
                url = UriMapper.mapJson(jsonResource["url"]) ?: run {
                    (DepotInvalidEntityHandler.handleRequiredFieldMissing("Bundle.EntryRequest", "url") ?: throw PlatformServiceException("Required value for field: Bundle.EntryRequest.url of type: ${Uri::class.simpleName} not found for resource: ${id}")) as Uri
                },
                
                ifMatch = StringMapper.mapJson(jsonResource["ifMatch"]),
                ifModifiedSince = InstantMapper.mapJson(jsonResource["ifModifiedSince"]),
                ifNoneExist = StringMapper.mapJson(jsonResource["ifNoneExist"]),
                ifNoneMatch = StringMapper.mapJson(jsonResource["ifNoneMatch"]),

            )
        }

        /**
         * Method and url are written every time, while id and the optional fields are put only
         * when non-null, so a null field becomes a missing key rather than a JSON null.
         */
        override fun mapToFhir(resource: EntryRequest?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {

                resource.id?.let { put("id", it) }
                
                put("method", resource.method.toFhir())

                put("url", resource.url.toFhir())
                resource.ifNoneMatch?.let { put("ifNoneMatch", it.toFhir()) }

                resource.ifModifiedSince?.let { put("ifModifiedSince", it.toFhir()) }

                resource.ifMatch?.let { put("ifMatch", it.toFhir()) }

                resource.ifNoneExist?.let { put("ifNoneExist", it.toFhir()) }

            }
        }
    }
}
