/*
 * Converts the Payload of a CuraDischargeSummaryCommunicationRequest to and from a JSON object
 * that holds an optional "id" and a "contentString" value, through a companion object that
 * implements BaseResourceMapper. Reading treats content as required and asks
 * CuraInvalidEntityHandler for a substitute before failing; writing always emits content.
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

class CuraDischargeSummaryCommunicationRequest_PayloadMapper {
    companion object : BaseResourceMapper<CuraDischargeSummaryCommunicationRequest.Payload> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraDischargeSummaryCommunicationRequest.Payload? {
            if (jsonResource == null) return null
            // The id is read first so that the exception message can name the resource it came
            // from.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            return CuraDischargeSummaryCommunicationRequest.Payload(
                id = id,
                // A missing content falls back to the invalid-entity handler; no substitute value is an error
                content = StringMapper.mapJson(jsonResource["contentString"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraDischargeSummaryCommunicationRequest.Payload", "content"
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraDischargeSummaryCommunicationRequest.Payload.content of type: " +
                        "${String::class.simpleName} not found for resource: $id"
                )) as String
            )
        }

        /**
         * Returns null for null; the output holds "id" only when it is set, while "contentString"
         * is always put, using whatever FhirHelper.toFhir returns for content.
         */
        override fun mapToFhir(resource: CuraDischargeSummaryCommunicationRequest.Payload?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                resource.id?.let {
                    put("id", it)
                }
                put(
                    "contentString", FhirHelper.toFhir(resource.content)
                )

            }
        }

    }
}
