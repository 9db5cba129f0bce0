/*
 * Converts the content payload of a generic communication request between its JSON form and the
 * GenericCommunicationRequest.Payload model, in both directions, through a companion object that
 * implements BaseResourceMapper. mapJson reads the id and three alternative content fields,
 * handing each one to its own mapper. mapToFhir writes back only the fields that are set. No field
 * is required, so a null input maps to null either way.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class GenericCommunicationRequest_PayloadMapper {
    public companion object : BaseResourceMapper<GenericCommunicationRequest.Payload> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): GenericCommunicationRequest.Payload? {
            // A null object returns null instead of throwing, so callers can pass an absent
            // payload straight through.
            if (jsonResource == null) return null

            // Each field is optional: a missing key gives null through the safe-call chain, but a
            // key holding a non-object value makes jsonObject throw an IllegalArgumentException.
            return GenericCommunicationRequest.Payload(
                id = with(JsonModelHelper) { getIdAsString(jsonResource) },
                contentAttachment = AttachmentMapper.mapJson(jsonResource["contentAttachment"]?.jsonObject, includes),
                contentReference = CuraReferenceMapper.mapJson<Entity>(jsonResource["contentReference"]?.jsonObject, includes),
                contentString = StringMapper.mapJson(jsonResource["contentString"]),
            )
        }

        override fun mapToFhir(resource: GenericCommunicationRequest.Payload?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                resource.id?.let { put("id", it) }
                resource.contentAttachment?.let {
                    // The key is written only when AttachmentMapper returns non-null, so a set
                    // attachment can still be left out of the output.
                    AttachmentMapper.mapToFhir(it)?.also { mapped ->
                        put("contentAttachment", mapped)
                    }
                }
                resource.contentReference?.let {
                    // The reference and the string are turned into JSON by FhirHelper's toFhir
                    // extension rather than by their mappers, unlike the attachment.
                    put("contentReference", with(FhirHelper) { it.toFhir() })
                }
                resource.contentString?.let {
                    put("contentString", with(FhirHelper) { it.toFhir() })
                }
            }
        }
    }
}
