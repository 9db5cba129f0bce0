/*
 * Converts between FHIR-style JSON and StatusNote.Investigations in both directions, through a
 * companion object that implements BaseResourceMapper. mapJson reads the id, the code object and
 * the first entry of the item array, and builds the model positionally. mapToFhir writes the same
 * three values back, wrapping item in a one-element array. A missing code or item is first passed
 * to CuraInvalidEntityHandler; if that yields nothing, a PlatformServiceException naming the field
 * and resource id is thrown.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class StatusNote_InvestigationsMapper {
    companion object : BaseResourceMapper<StatusNote.Investigations> {
        /**
         * A null resource maps to null before any field is read. For the item field only index 0
         * is read, so an item array of three references yields just the first, and an empty or
         * absent array is treated as missing.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): StatusNote.Investigations? {
            jsonResource ?: return null
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Missing required fields are delegated to the invalid entity handler; no replacement means failure
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("StatusNote.Investigations", "code")
                    ?: throw PlatformServiceException("Required value for field: StatusNote.Investigations.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
            // The handler's replacement comes back untyped and is cast to Reference<GoalStatus>;
            // the generic argument cannot be checked at runtime, hence the suppression.
            @Suppress("UNCHECKED_CAST")
            val item = CuraReferenceMapper.mapJson(jsonResource["item"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("StatusNote.Investigations", "item")
                    ?: throw PlatformServiceException("Required value for field: StatusNote.Investigations.item of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<GoalStatus>
            // Arguments are positional and must stay in the constructor's order: id, code, item.
            return StatusNote.Investigations(
                id,
                code,
                item
            )
        }

        override fun mapToFhir(resource: StatusNote.Investigations?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                // A null id leaves the key out entirely rather than writing a JSON null.
                resource.id?.let { put("id", it) }
                // The code key is written only when its mapper returns a non-null object.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                // item is always written as a single-element array, the same shape mapJson reads
                // back at index 0.
                put("item", buildJsonArray { add(FhirHelper.toFhir(resource.item)) })
            }
        }
    }
}
