/*
 * Converts CuraForwardMunicipalityReferral.Payload between a JSON object and the model, in both
 * directions. The companion object is the mapper itself, reached through the class name. mapToFhir
 * writes content under the "contentString" key that mapJson reads, so a written payload maps back
 * to the same content.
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

public class CuraForwardMunicipalityReferral_PayloadMapper {

    public companion object : BaseResourceMapper<CuraForwardMunicipalityReferral.Payload> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraForwardMunicipalityReferral.Payload? {
            // A null JSON object yields a null payload, not an error.
            if (jsonResource == null) return null
            val idAsString = JsonModelHelper.getIdAsString(jsonResource)
            // Content falls back in order: the mapped "contentString" value, then the handler's
            // result cast to String?, then a PlatformServiceException naming the field and the id
            // read above.
            return CuraForwardMunicipalityReferral.Payload(
                 id = idAsString,
                 // A missing required field may be replaced by a fallback from the handler
                 content = StringMapper.mapJson(jsonResource.get("contentString")) ?:
                  CuraInvalidEntityHandler.handleRequiredFieldMissing(
                      "CuraForwardMunicipalityReferral.Payload",
                      "content"
                  ) as String? ?: throw PlatformServiceException(
                      "Required value for field: CuraForwardMunicipalityReferral.Payload.content of type: ${String::class.simpleName} not found for resource: ${idAsString.toString()}")
            )
        }

        override fun mapToFhir(resource: CuraForwardMunicipalityReferral.Payload?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // A null id leaves the key out instead of writing a JSON null.
                resource.id?.let { put("id", it) }
                put("contentString", FhirHelper.toFhir(resource.content))
            }
        }
    }

}
