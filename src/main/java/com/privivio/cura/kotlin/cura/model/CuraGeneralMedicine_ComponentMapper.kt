/*
 * Converts a single component of a CuraGeneralMedicine observation between its FHIR JSON form and
 * CuraGeneralMedicine.Component, and is called per element by CuraGeneralMedicineMapper. Here the
 * id is optional and only code is required, with the same handler-then-exception fallback as the
 * parent. The value is read from and written to the "valueString" key only.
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

class CuraGeneralMedicine_ComponentMapper {
    companion object : BaseResourceMapper<CuraGeneralMedicine.Component> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraGeneralMedicine.Component? {
            if(jsonResource == null){
                return null
            }
            // The id stays a plain string and may be absent; in that case a missing-code error
            // reports the resource as null.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            return CuraGeneralMedicine.Component(
                id = id,
                code = (CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGeneralMedicine.Component", "code")
                    ?: throw PlatformServiceException("Required value for field: CuraGeneralMedicine.Component.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept,
                value = StringMapper.mapJson(jsonResource["valueString"])

            )
        }

        override fun mapToFhir(resource: CuraGeneralMedicine.Component?): JsonObject? {
            if(resource == null){
                return null
            }
            return buildJsonObject {
                // Each key is written only when its value or mapped JSON is non-null, so absent
                // fields are omitted rather than emitted as JSON null.
                resource.id?.let {
                    put("id", it)
                }
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                resource.value?.let { put("valueString", FhirHelper.toFhir(it)) }
            }
        }
    }
}
