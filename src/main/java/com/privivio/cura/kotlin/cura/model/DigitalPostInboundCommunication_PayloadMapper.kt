/*
 * Converts one payload element of a DigitalPostInboundCommunication to and from a JSON object. The
 * id, contentAttachment and contentString are each optional and handled on their own. mapToFhir
 * writes only the non-null ones, and mapJson reads each key without requiring any of them.
 * Attachments are converted through AttachmentMapper in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class DigitalPostInboundCommunication_PayloadMapper {
	companion object : BaseResourceMapper<DigitalPostInboundCommunication.Payload> {
		override fun mapToFhir(resource: DigitalPostInboundCommunication.Payload?): JsonObject? {
			if (resource == null) {
				return null
			}
			return buildJsonObject {
				val id = resource.id
				// A null id leaves out the "id" key altogether.
				if (id != null) {
					put("id", id)
				}

				val contentAttachment: Attachment? = resource.contentAttachment
				if (contentAttachment != null) {
					val attachmentJson = AttachmentMapper.mapToFhir(contentAttachment)
					// If AttachmentMapper returns null, the contentAttachment key is left out even
					// though an attachment was present.
					if (attachmentJson != null) {
						put("contentAttachment", attachmentJson)
					}
				}

				val contentString = resource.contentString
				if (contentString != null) {
					put("contentString", FhirHelper.toFhir(contentString))
				}
			}
		}

		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DigitalPostInboundCommunication.Payload? {
			if (jsonResource == null) {
				return null
			}

			// The arguments are positional: id, then attachment, then string. Their order must
			// match the Payload constructor. Missing keys pass null into the mappers, and no field
			// is checked as required.
			return DigitalPostInboundCommunication.Payload(
				JsonModelHelper.getIdAsString(jsonResource),
				AttachmentMapper.mapJson(jsonResource["contentAttachment"]?.jsonObject, includes),
				StringMapper.mapJson(jsonResource["contentString"])
			)
		}
	}
}
