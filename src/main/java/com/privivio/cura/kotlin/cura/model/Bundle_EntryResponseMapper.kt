/*
 * Converts Bundle.EntryResponse to JSON and back. status is the only required field. mapToFhir
 * always writes it, and mapJson falls back to CuraInvalidEntityHandler before throwing
 * PlatformServiceException. location, etag and lastModified are optional and are written only when
 * set.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

public class Bundle_EntryResponseMapper {
    public companion object : BaseResourceMapper<Bundle.EntryResponse> {

        override fun mapToFhir(resource: Bundle.EntryResponse?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // status is written without a null check, unlike the three optional fields that
                // follow.
                put("status", FhirHelper.toFhir(resource.status))
                resource.location?.let { put("location", FhirHelper.toFhir(it)) }
                resource.etag?.let { put("etag", FhirHelper.toFhir(it)) }
                resource.lastModified?.let { put("lastModified", FhirHelper.toFhir(it)) }
            }
        }

        /**
         * Returns null only for null input. Any other object either yields a response with a
         * status or throws.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Bundle.EntryResponse? {
            if (jsonResource == null) {
                return null
            }
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // A missing status falls back to the invalid-entity handler; without a value from it mapping fails
            return Bundle.EntryResponse(id = id, status = StringMapper.mapJson(jsonResource["status"])
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("Bundle.EntryResponse", "status")
                    ?: throw PlatformServiceException("Required value for field: Bundle.EntryResponse.status of type: ${String::class.simpleName} not found for resource: $id")) as String,
                    location = UriMapper.mapJson(jsonResource["location"]),
                    etag = StringMapper.mapJson(jsonResource["etag"]),
                    lastModified = InstantMapper.mapJson(jsonResource["lastModified"]))
        }
    }
}
