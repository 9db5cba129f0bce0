/*
 * Converts a care communication payload between its FHIR JSON form, where the text sits under
 * "contentString", and the MedcomCareCommunication.Payload model. mapJson reads the id and the
 * required content; missing content becomes a handler fallback or an exception. mapToFhir writes
 * the id only when it is set, and it always writes contentString.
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class MedcomCareCommunication_PayloadMapper {
    /**
     * The companion object is the mapper itself, so callers use the class name as a
     * BaseResourceMapper and construct nothing.
     */
    companion object : BaseResourceMapper<MedcomCareCommunication.Payload> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): MedcomCareCommunication.Payload? {
            // A null input yields null, so only a present object can reach the missing-field error
            // below.
            if (jsonResource == null) return null
            val id = JsonModelHelper.getIdAsString(jsonResource)
            val handler: InvalidEntityHandler = CuraInvalidEntityHandler
            // A missing required field is first offered to the invalid entity handler for a fallback value
            val content_decoded = StringMapper.mapJson(jsonResource["contentString"])
                ?: (handler.handleRequiredFieldMissing("MedcomCareCommunication.Payload", "content")
                    ?: throw PlatformServiceException("Required value for field: MedcomCareCommunication.Payload.content of type: " + String::class.simpleName + " not found for resource: " + id.toString())) as String
            // If the handler supplied a fallback, it has already been cast to String, so the
            // constructor always gets a non-null content.
            return MedcomCareCommunication.Payload(
                id = id,
                content = content_decoded,
            )
        }

        override fun mapToFhir(resource: MedcomCareCommunication.Payload?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // A null id is left out of the output rather than written as JSON null.
                resource.id?.let { put("id", it) }
                val content_decoded = resource.content
                // The content passes through FhirHelper.toFhir and is stored under contentString,
                // the same key mapJson reads back.
                put("contentString", FhirHelper.toFhir(content_decoded))
            }
        }
    }
}
