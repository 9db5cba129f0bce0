/*
 * Converts a Bundle entry's request element between its JSON object form and the
 * Bundle.EntryRequest model, in both directions, through the companion object. mapJson reads each
 * key with the shared per-type mappers and treats method and url as required, deferring to
 * CoreInvalidEntityHandler before it fails. mapToFhir writes the required keys every time and each
 * optional key only when it is set. A null input gives null in both directions.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.HTTPVerbEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class Bundle_EntryRequestMapper {
  /**
   * The companion object is itself the mapper, so callers use Bundle_EntryRequestMapper.mapJson
   * and mapToFhir without creating an instance.
   */
  public companion object : BaseResourceMapper<Bundle.EntryRequest> {
    public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>):
        Bundle.EntryRequest? {
      jsonResource ?: return null
      // The id is read once and used both as the model's id and in the exception messages below.
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // For method and url, a null from the lookup falls to
      // CoreInvalidEntityHandler.handleRequiredFieldMissing, and PlatformServiceException is
      // thrown only when that also gives null. A non-null handler result is cast to the field
      // type, so a value of any other type fails with ClassCastException. A method key holding an
      // object or array fails earlier, because jsonPrimitive throws on non-primitive elements.
      return Bundle.EntryRequest(
        id = id,
        method =
            HTTPVerbEnum[
                    jsonResource["method"]?.jsonPrimitive?.content ] ?:
                (CoreInvalidEntityHandler.handleRequiredFieldMissing("Bundle.EntryRequest",
                "method") ?: throw
                
                  PlatformServiceException("Required value for field: Bundle.EntryRequest.method of type: ${HTTPVerbEnum::class.simpleName} not found for resource: $id"))
             as
            HTTPVerbEnum,
        url = UriMapper.mapJson(jsonResource["url"]) ?: (CoreInvalidEntityHandler.handleRequiredFieldMissing("Bundle.EntryRequest",
                "url") ?: throw
                PlatformServiceException("Required value for field: Bundle.EntryRequest.url of type: ${Uri::class.simpleName} not found for resource: $id"))
            as
            Uri,
        ifMatch = StringMapper.mapJson(jsonResource["ifMatch"]),
        ifModifiedSince = InstantMapper.mapJson(jsonResource["ifModifiedSince"]),
        ifNoneExist = StringMapper.mapJson(jsonResource["ifNoneExist"]),
        ifNoneMatch = StringMapper.mapJson(jsonResource["ifNoneMatch"])
      )
    }

    public override fun mapToFhir(resource: Bundle.EntryRequest?): JsonObject? {
      resource ?: return null
      return buildJsonObject {
        resource.id?.let { put("id", it) }
        // method and url are non-null on the model, so they are written without a null check. id
        // is put as a plain string rather than through toFhir.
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
