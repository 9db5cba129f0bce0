/*
 * Maps a Bundle link between JSON and Bundle.Link through the companion object, returning null for
 * null input. Both relation and url are required. When either is absent, mapJson falls back to
 * CoreInvalidEntityHandler, and throws PlatformServiceException if that also gives null. mapToFhir
 * always writes both fields and adds id only when it is set.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

public class Bundle_LinkMapper {
  public companion object : BaseResourceMapper<Bundle.Link> {
    public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>):
        Bundle.Link? {
      jsonResource ?: return null
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // relation is resolved before url. So when both are missing and the handler gives null, the
      // exception names relation. A non-null handler value is cast to String or Uri and fails with
      // ClassCastException if it is of another type.
      return Bundle.Link(
        id = id,
        relation = StringMapper.mapJson(jsonResource["relation"])
                ?: (CoreInvalidEntityHandler.handleRequiredFieldMissing("Bundle.Link",
                "relation") ?: throw
                
                  PlatformServiceException("Required value for field: Bundle.Link.relation of type: ${String::class.simpleName} not found for resource: $id"))
             as
            String,
        url = UriMapper.mapJson(jsonResource["url"]) ?: (CoreInvalidEntityHandler.handleRequiredFieldMissing("Bundle.Link",
                "url") ?: throw
                PlatformServiceException("Required value for field: Bundle.Link.url of type: ${Uri::class.simpleName} not found for resource: $id"))
            as
            Uri
      )
    }

    public override fun mapToFhir(resource: Bundle.Link?): JsonObject? {
      resource ?: return null
      return buildJsonObject {
        resource.id?.let { put("id", it) }
        put("relation", resource.relation.toFhir())
        put("url", resource.url.toFhir())
      }
    }
  }
}
