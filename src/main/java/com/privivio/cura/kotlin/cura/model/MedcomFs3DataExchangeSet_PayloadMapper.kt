/*
 * Maps one payload element of a MedcomFs3DataExchangeSet between JSON and the Payload model, with
 * the text kept under the "contentString" key. The parent mapper calls it only for the first
 * element of the payload array. When writing, it wraps the result back into a single-element
 * array.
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

class MedcomFs3DataExchangeSet_PayloadMapper {
    companion object : BaseResourceMapper<MedcomFs3DataExchangeSet.Payload> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): MedcomFs3DataExchangeSet.Payload? {
            if (jsonResource == null) return null
            // The payload id is optional and kept as a plain string, while the parent resource
            // throws when its id is missing.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // A missing required field is first offered to the invalid-entity handler, which may supply a substitute
            val content = StringMapper.mapJson(jsonResource["contentString"])
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomFs3DataExchangeSet.Payload", "content") as String?
                ?: throw PlatformServiceException("Required value for field: MedcomFs3DataExchangeSet.Payload.content of type: ${String::class.simpleName} not found for resource: $id")
            // At this point content is never null: it is either the mapped text or a handler
            // substitute, or an exception was thrown above; errors name it "content" although the
            // JSON key is "contentString".
            return MedcomFs3DataExchangeSet.Payload(id, content)
        }


        override fun mapToFhir(resource: MedcomFs3DataExchangeSet.Payload?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // A null id is left out entirely rather than written as a JSON null.
                if (resource.id != null) put("id", resource.id)
                put("contentString", FhirHelper.toFhir(resource.content))
            }
        }
    }
}
