/*
 * Converts between a JSON object and CuraSimpleTextCommunicationRequest.Payload in both
 * directions, through a companion object that acts as the BaseResourceMapper for that type.
 * mapJson reads the "id" and "contentString" keys, and mapToFhir writes the same two keys, so a
 * payload's id and content survive a round trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject

public class CuraSimpleTextCommunicationRequest_PayloadMapper {
    public companion object : BaseResourceMapper<CuraSimpleTextCommunicationRequest.Payload> {
        override fun mapJson(jsonResource: JsonObject?,
                includes: Map<String, JsonElement>): CuraSimpleTextCommunicationRequest.Payload? {
            // A null input yields a null payload rather than an error.
            if (jsonResource == null) {
                return null
            }
            @Suppress("UNUSED_VARIABLE")
            val id = JsonModelHelper.getIdAsString(jsonResource = jsonResource)
            // Used only in the error message, where a null id appears as the text "null".
            val resourceId = id.toString()
            @Suppress("UNUSED_VARIABLE")
            val invalidEntityHandler: InvalidEntityHandler = CuraInvalidEntityHandler
            return CuraSimpleTextCommunicationRequest.Payload(
                id = id,
                content = StringMapper.mapJson(jsonResource["contentString"]) ?: invalidEntityHandler.handleRequiredFieldMissing(
                        "CuraSimpleTextCommunicationRequest.Payload",
                        fieldName = "content") as String? ?: throw PlatformServiceException(message =
                        "Required value for field: CuraSimpleTextCommunicationRequest.Payload.content of type: ${String::class.simpleName} not found for resource: $resourceId")
                )
        }


        override fun mapToFhir(resource: CuraSimpleTextCommunicationRequest.Payload?): JsonObject? {
            if (resource == null) {
                return null
            }
            // The inner jsonBuilder is the builder receiver, while the outer one receives the
            // finished JsonObject.
            val jsonBuilder = buildJsonObject { val jsonBuilder = this
            // The id key is added only when the payload has an id, but contentString is always
            // written.
            resource.id?.also { jsonBuilder.put(key = "id", value = it) }
            jsonBuilder.put(key = "contentString",
            value = FhirHelper.toFhir(resource.content))
            }
            return jsonBuilder
        }
    }
}
