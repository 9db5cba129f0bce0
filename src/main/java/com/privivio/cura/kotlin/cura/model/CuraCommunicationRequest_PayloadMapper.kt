/*
 * Converts a communication request payload between FHIR JSON and the model, in both directions.
 * mapJson reads the id and the text stored under "contentString", and mapToFhir writes them back
 * under the same keys. Null input gives null output either way. Content is required on read: when
 * it is missing, CuraInvalidEntityHandler gets a chance to supply a value, and a null from it ends
 * in a PlatformServiceException.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class CuraCommunicationRequest_PayloadMapper {
    public companion object : BaseResourceMapper<CuraCommunicationRequest.Payload> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraCommunicationRequest.Payload? {
            if (jsonResource == null) {
                return null
            }

            // The string id becomes the payload id and also names the resource in the error
            // message if content cannot be resolved.
            val resourceId_toMap = JsonModelHelper.getIdAsString(jsonResource)
            return CuraCommunicationRequest.Payload(
                id = resourceId_toMap,
                content = StringMapper.mapJson(jsonResource.get("contentString"))
                    ?:  CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CuraCommunicationRequest.Payload",
                        "content"
                    )
                    ?: throw PlatformServiceException("Required value for field: CuraCommunicationRequest.Payload.content of type: ${String::class.simpleName} not found for resource: $resourceId_toMap")
            )
        }

        override fun mapToFhir(resource: CuraCommunicationRequest.Payload?): JsonObject? {
            if (resource == null) {
                return null
            }

            // The id key is left out when the id is null, while content is always written because
            // the model field is read as required.
            return buildJsonObject {
                resource.id?.let {
                    put("id", it)
                }
                put("contentString", resource.content.toFhir())
            }
        }
    }

}
