/*
 * Converts the Payload of CuraLetterCommunicationRequest to and from FHIR JSON. Its one required
 * field, content, is an Attachment stored under the contentAttachment key. Reading delegates the
 * attachment to AttachmentMapper. If that yields null, it asks the invalid-entity handler for a
 * substitute before failing with a PlatformServiceException. Writing emits the id and the
 * attachment under the same key that reading uses.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraLetterCommunicationRequest_PayloadMapper {
    companion object : BaseResourceMapper<CuraLetterCommunicationRequest.Payload> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraLetterCommunicationRequest.Payload? {
            if (jsonResource == null) {
                return null
            }

            // The id is read before content so that the exception message below can name the
            // resource; if the id is absent, the message shows null.
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // The handler is fixed to CuraInvalidEntityHandler here rather than passed in, so
            // every missing content goes through it.
            val handler: InvalidEntityHandler = CuraInvalidEntityHandler
            // A missing required content is delegated to the handler; without a replacement value it fails
            val content = AttachmentMapper.mapJson(jsonResource["contentAttachment"]?.jsonObject, includes)
                    ?: (handler.handleRequiredFieldMissing("CuraLetterCommunicationRequest.Payload", "content")
                            ?: throw PlatformServiceException(
                                    "Required value for field: CuraLetterCommunicationRequest.Payload.content of type: " +
                                            "${Attachment::class.simpleName} not found for resource: $id"
                            )) as Attachment

            return CuraLetterCommunicationRequest.Payload(
                    id,
                    content
            )
        }

        override fun mapToFhir(resource: CuraLetterCommunicationRequest.Payload?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                with(resource) {
                    id?.let { put("id", it) }
                    // If AttachmentMapper returns null, the key is left out, and reading that
                    // output again then goes through the missing-field handler.
                    AttachmentMapper.mapToFhir(content)?.let { put("contentAttachment", it) }
                }
            }
        }
    }
}
