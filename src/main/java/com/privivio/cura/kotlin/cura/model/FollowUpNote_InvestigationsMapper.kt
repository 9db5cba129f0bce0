/*
 * Maps FollowUpNote.Investigations between FHIR JSON and the model, with "code" and "item" treated
 * as required. mapJson reads "code" through CodeableConceptMapper and only the first element of
 * the "item" array through CuraReferenceMapper. Each result goes through mandatoryField, which
 * uses CuraInvalidEntityHandler's substitute when the value is null and throws
 * PlatformServiceException when there is no substitute either. mapToFhir writes the id, the code
 * and the item, wrapping the item in a one-element array to match how it is read.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class FollowUpNote_InvestigationsMapper {
    companion object: BaseResourceMapper<FollowUpNote.Investigations> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): FollowUpNote.Investigations? {
            if (jsonResource == null) {
                return null
            }
            // The id is read first because mandatoryField puts it into the exception message when
            // a required field cannot be filled.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            return FollowUpNote.Investigations(
                id,
                mandatoryField(
                    "FollowUpNote.Investigations",
                    "code",
                    CodeableConceptMapper.mapJson(
                        jsonResource.get("code")?.jsonObject,
                        includes
                    ),
                    id
                ),

                mandatoryField(
                    "FollowUpNote.Investigations",
                    "item",
                    CuraReferenceMapper.mapJson(
                        jsonResource.get("item")?.jsonArray?.getOrNull(0)?.jsonObject,
                        includes
                    ),
                    id
                ),
                )
        }

        override fun mapToFhir(resource: FollowUpNote.Investigations?): JsonObject? {
            return if (resource == null)
                null
            else
                buildJsonObject {
                    resource?.id?.let {put("id", it)}
                    // If the code maps to null, the "code" key is omitted instead of being written
                    // as null.
                    CodeableConceptMapper.mapToFhir(resource.code)?.let {put("code", it)}
                    // item is not null-checked here, since mapJson only builds an Investigations
                    // once a value has been resolved for it.
                    resource.item.let {item ->
                        put("item", buildJsonArray { add(FhirHelper.toFhir(item)) })
                    }
                }
        }
    }
}

/**
 * The mapped value, or else the invalid entity handler's substitute; throws when it has none.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> mandatoryField(className: String, fieldName: String, value: T?, id: Any?): T =
    value ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<T>(className, fieldName)
        ?: throw PlatformServiceException("Required value for field: $className.$fieldName of type: ${T::class.simpleName} not found for resource: $id")
