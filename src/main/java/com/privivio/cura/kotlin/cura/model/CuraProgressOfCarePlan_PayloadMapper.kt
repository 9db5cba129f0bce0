/*
 * Converts between a care plan progress payload JSON object and CuraProgressOfCarePlan.Payload, in
 * both directions. Reading takes an optional id and a required "contentString" value. Writing
 * emits "id" only when set and always emits "contentString".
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

class CuraProgressOfCarePlan_PayloadMapper {
    companion object : BaseResourceMapper<CuraProgressOfCarePlan.Payload> {
        /**
         * A null jsonResource returns null without reaching the missing-field handler or throwing.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraProgressOfCarePlan.Payload? {
            return jsonResource?.let {
                // When "contentString" is absent or maps to null,
                // CuraInvalidEntityHandler.handleRequiredFieldMissing is asked for a value first.
                // Only if it also returns null is a PlatformServiceException thrown, naming the
                // resource id as read by getIdAsString.
                CuraProgressOfCarePlan.Payload(
                    id = JsonModelHelper.getIdAsString(it),

                    content = StringMapper.mapJson(it["contentString"])
                        ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                            "CuraProgressOfCarePlan.Payload", "content"
                        )
                            ?: throw PlatformServiceException(
                                "Required value for field: CuraProgressOfCarePlan.Payload.content of type: ${String::class.simpleName} not found for resource: ${JsonModelHelper.getIdAsString(it)}"
                            ))
                    ,

                    )
            }
        }

        override fun mapToFhir(resource: CuraProgressOfCarePlan.Payload?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    // id
                    resource.id?.let { put("id", resource.id) }

                    // Content is required on the model, so this key is written even when id is
                    // skipped; the value goes through FhirHelper.toFhir.
                    put("contentString", FhirHelper.toFhir(resource.content))
                }
            }
        }
    }
}
