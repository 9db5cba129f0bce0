/*
 * Maps the response element of a Bundle entry between JSON and Bundle.EntryResponse through the
 * companion object, returning null for null input either way. Only status is required when
 * parsing: if it is absent, CoreInvalidEntityHandler may supply a value before
 * PlatformServiceException is thrown. Writing emits status every time, and etag, location and
 * lastModified only when they are set.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

public class Bundle_EntryResponseMapper {
  public companion object : BaseResourceMapper<Bundle.EntryResponse> {
    public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>):
        Bundle.EntryResponse? {
      jsonResource ?: return null
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // A non-null value from handleRequiredFieldMissing is cast to String, so a value of another
      // type fails here with ClassCastException. The exception message embeds the id read just
      // above.
      return Bundle.EntryResponse(
        id = id,
        status = StringMapper.mapJson(jsonResource["status"])
                ?: (CoreInvalidEntityHandler.handleRequiredFieldMissing("Bundle.EntryResponse",
                "status") ?: throw
                
                  PlatformServiceException("Required value for field: Bundle.EntryResponse.status of type: ${String::class.simpleName} not found for resource: $id"))
             as
            String,
        etag = StringMapper.mapJson(jsonResource["etag"]),
        lastModified = InstantMapper.mapJson(jsonResource["lastModified"]),
        location = UriMapper.mapJson(jsonResource["location"])
      )
    }

    public override fun mapToFhir(resource: Bundle.EntryResponse?): JsonObject? {
      resource ?: return null
      return buildJsonObject {
        resource.id?.let { put("id", it) }
        // status is non-null on the model, so it needs no guard. id is written as it is, while the
        // other values go through toFhir.
        put("status", resource.status.toFhir())
        resource.location?.let { put("location", it.toFhir()) }
        resource.etag?.let { put("etag", it.toFhir()) }
        resource.lastModified?.let { put("lastModified", it.toFhir()) }
      }
    }
  }
}
