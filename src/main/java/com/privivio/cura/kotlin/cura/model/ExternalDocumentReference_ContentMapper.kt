/*
 * Converts the Content element between its JSON form and ExternalDocumentReference.Content.
 * mapJson reads the id and delegates the attachment to AttachmentMapper, and mapToFhir writes both
 * back through the same mapper. Attachment is required, so reading ends in
 * PlatformServiceException when neither the JSON nor the invalid-entity handler provides one.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Maps the Content element of an external document reference, whose attachment is a plain FHIR element.
 */
class ExternalDocumentReference_ContentMapper {
    companion object : BaseElementMapper<ExternalDocumentReference.Content> {
        /**
         * includes is not read here; it is passed on to AttachmentMapper unchanged.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ExternalDocumentReference.Content? {
            // A null input gives null, so callers can pass an absent element straight through.
            if (jsonResource == null) return null
            // The id is read first so the error message below can name it; a missing id prints as
            // null there. If the attachment key holds something other than a JSON object, the
            // jsonObject call throws before the handler is consulted. A non-null handler result
            // that is not an Attachment fails at the cast.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // A missing required field falls back to the invalid-entity handler; if that yields nothing, mapping fails.
            return ExternalDocumentReference.Content(
                id = id,
                attachment = AttachmentMapper.mapJson(jsonResource["attachment"]?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("ExternalDocumentReference.Content", "attachment") as Attachment?
                    ?: throw PlatformServiceException("Required value for field: ExternalDocumentReference.Content.attachment of type: ${Attachment::class.simpleName} not found for resource: $id")
            )
        }

        /**
         * Writes only what is present: a null resource gives null, and a null id is left out.
         */
        override fun mapToFhir(resource: ExternalDocumentReference.Content?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // The attachment key is written only when AttachmentMapper returns a non-null
                // object; for example, Content(id = null, attachment = a) becomes an object
                // holding just the attachment key.
                AttachmentMapper.mapToFhir(resource.attachment)?.let { put("attachment", it) }
            }
        }
    }
}
