/*
 * Converts a single Observation component between its FHIR JSON object and
 * CuraClinicalImpressionResult.Component. mapJson requires a code, handled like the parent's
 * required fields, and leaves the id, the valueCodeableConcept and the valueString optional.
 * mapToFhir writes only the keys that have values, so a component read in and written out keeps
 * the same set of keys.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class CuraClinicalImpressionResult_ComponentMapper
{
    companion object : BaseResourceMapper<CuraClinicalImpressionResult.Component>
    {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraClinicalImpressionResult.Component?
        {
            if (jsonResource == null)
            {
                return null
            }
            // The id is read as a plain optional string rather than a required Id, so a component
            // without an id is accepted.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            return CuraClinicalImpressionResult.Component(
                    id = id,
                    code = (CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                            ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalImpressionResult.Component", "code") ?: throw PlatformServiceException("Required value for field: CuraClinicalImpressionResult.Component.code of type: " + CodeableConcept::class.simpleName + " not found for resource: " + id.toString())),
                    valueCodeableConcept = CodeableConceptMapper.mapJson(jsonResource["valueCodeableConcept"]?.jsonObject, includes),
                    valueString = StringMapper.mapJson(jsonResource["valueString"])
            )

        }

        override fun mapToFhir(resource: CuraClinicalImpressionResult.Component?): JsonObject?
        {
            if (resource == null)
            {
                return null
            }
            return buildJsonObject {
                // The id is written only when it is set.
                resource.id?.apply {put("id", this)}

                // The code key is omitted when the concept mapper returns null, even though the
                // model treats code as required.
                CodeableConceptMapper.mapToFhir(resource.code)?.let {
                    put("code", it)
                }

                resource.valueCodeableConcept?.also {codeableConcept ->
                    CodeableConceptMapper.mapToFhir(codeableConcept)?.let {
                        put("valueCodeableConcept", it)
                    }
                }

                // valueString passes through FhirHelper.toFhir rather than being written directly.
                resource.valueString?.let {
                    put("valueString", FhirHelper.toFhir(it))
                }
            }
        }
    }
}
