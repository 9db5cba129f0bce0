/*
 * Converts CuraForwardedRehabilitationPlan.Payload to and from its FHIR JSON form through the
 * companion object, which implements BaseResourceMapper. mapJson reads the id and the
 * "contentString" key, and mapToFhir writes the same two keys back, so both directions must use
 * matching key names.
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

/**
 * Mapper from/to [CuraForwardedRehabilitationPlan.Payload] and Fhir.
 */
class CuraForwardedRehabilitationPlan_PayloadMapper {
    companion object : BaseResourceMapper<CuraForwardedRehabilitationPlan.Payload> {
        /**
         * A null resource yields null; the includes map is not consulted for this type.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraForwardedRehabilitationPlan.Payload? {
           try {
                if (jsonResource == null) return null
                val id = JsonModelHelper.getIdAsString(jsonResource)
                // Content is required: if the handler's fallback is null, a
                // PlatformServiceException naming the resource id is thrown, and a non-String
                // fallback fails the cast.
                return CuraForwardedRehabilitationPlan.Payload(
                    id = id,
                    // A missing content falls back to whatever the invalid-entity handler supplies
                    content = StringMapper.mapJson(jsonResource["contentString"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraForwardedRehabilitationPlan.Payload", "content") ?: throw PlatformServiceException(
                        "Required value for field: CuraForwardedRehabilitationPlan.Payload.content of type: ${String::class.simpleName} not found for resource: $id"
                    )) as String
                )
            } catch (t:Throwable) {
                throw t
            }
        }

        override fun mapToFhir(resource: CuraForwardedRehabilitationPlan.Payload?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // The id key is emitted only when an id is present.
                resource.id?.let { put("id", it) }
                // Content is always written, under the key that mapJson reads.
                put("contentString", FhirHelper.toFhir(resource.content))
            }
        }
    }
}
