/*
 * Converts a Bundle.EntryResponse between its JSON object and the EntryResponse model, in both
 * directions. mapJson requires status and passes a missing one to DepotInvalidEntityHandler, while
 * etag, lastModified and location are optional. mapToFhir writes the same fields back through
 * toFhir, skipping any null optional field.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.depot.model.Bundle.EntryResponse
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class Bundle_EntryResponseMapper {
    companion object : BaseResourceMapper<EntryResponse> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): EntryResponse? {
            if (jsonResource == null) return null
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // A missing status is replaced by a non-null handler result cast to String; if the
            // handler returns null, PlatformServiceException is thrown with the resource id. For
            // example, an input object whose only key is status gives a result with null etag,
            // lastModified and location.
            return EntryResponse(
                id = id?.toString(),
                
                status = StringMapper.mapJson(jsonResource["status"]) ?: run {
                    (DepotInvalidEntityHandler.handleRequiredFieldMissing("Bundle.EntryResponse", "status") ?: throw PlatformServiceException("Required value for field: Bundle.EntryResponse.status of type: ${String::class.simpleName} not found for resource: ${id}")) as String
                },
                
                etag = StringMapper.mapJson(jsonResource["etag"]),
                lastModified = InstantMapper.mapJson(jsonResource["lastModified"]),
                location = UriMapper.mapJson(jsonResource["location"]),

            )
        }

        /**
         * Only status is written every time; id, location, etag and lastModified appear only when
         * non-null. The status-only example above therefore maps back to an object with a single
         * status key.
         */
        override fun mapToFhir(resource: EntryResponse?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {

                resource.id?.let { put("id", it) }
                
                put("status", resource.status.toFhir())
                resource.location?.let { put("location", it.toFhir()) }

                resource.etag?.let { put("etag", it.toFhir()) }

                resource.lastModified?.let { put("lastModified", it.toFhir()) }

            }
        }
    }
}
