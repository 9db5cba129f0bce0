/*
 * Converts a digital letter communication request payload between FHIR JSON and the model. Its
 * content is an Attachment kept under "contentAttachment" and mapped through AttachmentMapper in
 * both directions. Null input gives null output either way. On read, missing content is first
 * passed to CuraInvalidEntityHandler, and if no value comes back a PlatformServiceException naming
 * the field and resource id is thrown.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraDTLetterCommunicationRequest_PayloadMapper {
    public companion object : BaseResourceMapper<CuraDTLetterCommunicationRequest.Payload> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraDTLetterCommunicationRequest.Payload? {
            if (jsonResource == null) {
                return null
            }

            // The string id becomes the payload id and also appears in the error message when
            // content is missing.
            val resourceId_toMap = JsonModelHelper.getIdAsString(jsonResource)
            return CuraDTLetterCommunicationRequest.Payload(
                id = resourceId_toMap,
                content = AttachmentMapper.mapJson(jsonResource.get("contentAttachment")?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CuraDTLetterCommunicationRequest.Payload",
                        "content"
                    )
                    ?: throw PlatformServiceException("Required value for field: CuraDTLetterCommunicationRequest.Payload.content of type: ${Attachment::class.simpleName} not found for resource: $resourceId_toMap")
            )
        }

        override fun mapToFhir(resource: CuraDTLetterCommunicationRequest.Payload?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                resource.id?.let {
                    put("id", it)
                }
                // Content is required when reading, but it is written only if AttachmentMapper
                // returns a non-null object, so output can lack "contentAttachment".
                AttachmentMapper.mapToFhir(resource.content)?.let { put("contentAttachment", it) }
            }
        }
    }

}
