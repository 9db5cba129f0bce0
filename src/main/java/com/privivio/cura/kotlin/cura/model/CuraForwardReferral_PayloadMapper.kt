/*
 * Maps CuraForwardReferral.Payload to and from its JSON object form. The companion object
 * implements BaseResourceMapper, so the class name serves as the mapper. Both directions use the
 * "contentString" key for content, so output of mapToFhir can be read back by mapJson.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

public class CuraForwardReferral_PayloadMapper {

    public companion object : BaseResourceMapper<CuraForwardReferral.Payload> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraForwardReferral.Payload? {
            // Null input maps to null, so callers need not check first.
            if (jsonResource == null) return null
            // Kept in a local because it is used both for the payload and in the error message if
            // content cannot be found.
            val idAsString = JsonModelHelper.getIdAsString(jsonResource)
            return CuraForwardReferral.Payload(
                 id = idAsString,
                 // A missing required field may be replaced by a fallback from the handler
                 content = StringMapper.mapJson(jsonResource.get("contentString")) ?:
                  CuraInvalidEntityHandler.handleRequiredFieldMissing(
                      "CuraForwardReferral.Payload",
                      "content"
                  ) as String? ?: throw PlatformServiceException(
                      "Required value for field: CuraForwardReferral.Payload.content of type: ${String::class.simpleName} not found for resource: ${idAsString.toString()}")
            )
        }

        override fun mapToFhir(resource: CuraForwardReferral.Payload?): JsonObject? {
            // A null model maps to null JSON.
            if (resource == null) return null
            return buildJsonObject {
                // The id is written only when present; a null id omits the key.
                resource.id?.let { put("id", it) }
                put("contentString", FhirHelper.toFhir(resource.content))
            }
        }
    }

}
