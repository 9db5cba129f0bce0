/*
 * Maps the payload backbone of a chat message between CuraChatMessage.Payload and the JSON object
 * inside the message's payload array; CuraChatMessageMapper calls it in both directions. The
 * payload carries an optional element id and required text content stored under contentString.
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

/**
 * Internal Mapper for the backbone element: CuraChatMessage.payload This backbone belongs resource:
 * CuraChatMessage
 */
internal class CuraChatMessage_PayloadMapper {
    companion object : BaseResourceMapper<CuraChatMessage.Payload> {
        override fun mapToFhir(resource: CuraChatMessage.Payload?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                // The element id is written only when set; content is always written as
                // contentString.
                resource.id?.let { put("id", it) }

                put("contentString", resource.content.toFhir())
            }
        }

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraChatMessage.Payload? {
            if (jsonResource == null) {
                return null
            }

            // The element id is optional and stays null when absent. The error message below also
            // shows this id, so it may read null there.
            val id = JsonModelHelper.getIdAsString(jsonResource)

            val content =
                run {
                    val contentMapped = StringMapper.mapJson(jsonResource["contentString"])

                    // content is the one required field. A missing contentString falls back to the
                    // handler's default for CuraChatMessage.Payload.content, and mapping fails
                    // with PlatformServiceException only if that default is also null.
                    val result: String =
                        contentMapped ?: run {
                            val defaultValue =
                                CuraInvalidEntityHandler.handleRequiredFieldMissing<String>(
                                    "CuraChatMessage.Payload",
                                    "content",
                                )

                            (defaultValue
                                ?: throw PlatformServiceException(
                                    "Required value for field: CuraChatMessage.Payload.content of type: ${String::class.simpleName} not found for resource: ${id}",
                                )) as String
                        }

                    result
                }

            return CuraChatMessage.Payload(
                id = id,
                content = content,
            )
        }
    }
}
