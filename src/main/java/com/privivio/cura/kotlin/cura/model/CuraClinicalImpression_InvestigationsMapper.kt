/*
 * Converts the investigations part of a CuraClinicalImpression to and from FHIR JSON, through a
 * companion object that acts as its BaseResourceMapper. mapJson reads the id, a required code and
 * a single item reference. mapToFhir writes the same fields back and wraps item in a one-element
 * array, so the reader's first-entry lookup finds it again.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraClinicalImpression_InvestigationsMapper {

    companion object : BaseResourceMapper<CuraClinicalImpression.Investigations> {
        /**
         * Returns null for a null input. A missing or unmappable code is first passed to
         * CuraInvalidEntityHandler, and any non-null result from it is cast to CodeableConcept. A
         * PlatformServiceException is thrown only when the handler also returns null.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraClinicalImpression.Investigations? = jsonResource?.let {
            //jsonResource.id
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // jsonResource.code
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?:
                (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalImpression.Investigations", "code") ?:
                throw PlatformServiceException("Required value for field: CuraClinicalImpression.Investigations.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept

            // jsonResource.item (only the first entry is read)
            val result = CuraReferenceMapper.mapJson<CuraGeneralAssessment>(jsonResource["item"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)

            // getOrNull(0) yields null when the item array is absent or empty, and that null is
            // handed on to the reference mapper.
            CuraClinicalImpression.Investigations(
                id = id,
                code = code,
                item = result
            )
        }

        /**
         * Fields are left out rather than written as JSON null, so id, code and item each appear
         * only when present. For example, an item reference R becomes "item": [toFhir(R)].
         */
        override fun mapToFhir(resource: CuraClinicalImpression.Investigations?): JsonObject? = resource?.let {
            buildJsonObject { also { node ->
                resource.id?.let {
                    node.put("id", it)
                }
                CodeableConceptMapper.mapToFhir(resource.code)?.let {
                    node.put("code", it)
                }
                resource.item?.let {
                    node.put("item", buildJsonArray { also { results ->
                        results.add(FhirHelper.toFhir(it))
                    } })
                }
            } }
        }

    }
}
