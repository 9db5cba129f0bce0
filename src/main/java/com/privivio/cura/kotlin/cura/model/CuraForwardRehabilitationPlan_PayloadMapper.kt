/*
 * Turns CuraForwardRehabilitationPlan.Payload into a JSON object and back. The companion object is
 * the BaseResourceMapper for this type and is used through the class name. Content travels under
 * the "contentString" key in both mapJson and mapToFhir, keeping the two directions matched.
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

public class CuraForwardRehabilitationPlan_PayloadMapper {

    public companion object : BaseResourceMapper<CuraForwardRehabilitationPlan.Payload> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraForwardRehabilitationPlan.Payload? {
            // Returns null for a null JSON object instead of throwing.
            if (jsonResource == null) return null
            val idAsString = JsonModelHelper.getIdAsString(jsonResource)
            // If StringMapper gives null for "contentString", the handler is asked for a fallback;
            // a non-null value that is not a String fails the cast, and a null one ends in a
            // PlatformServiceException.
            return CuraForwardRehabilitationPlan.Payload(
                 id = idAsString,
                 // A missing required field may be replaced by a fallback from the handler
                 content = StringMapper.mapJson(jsonResource.get("contentString")) ?:
                  CuraInvalidEntityHandler.handleRequiredFieldMissing(
                      "CuraForwardRehabilitationPlan.Payload",
                      "content"
                  ) as String? ?: throw PlatformServiceException(
                      "Required value for field: CuraForwardRehabilitationPlan.Payload.content of type: ${String::class.simpleName} not found for resource: ${idAsString.toString()}")
            )
        }

        override fun mapToFhir(resource: CuraForwardRehabilitationPlan.Payload?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // No id key is written when id is null.
                resource.id?.let { put("id", it) }
                // Same key mapJson reads, so the content survives a round trip.
                put("contentString", FhirHelper.toFhir(resource.content))
            }
        }
    }

}
