/*
 * Converts a triage plan component between its FHIR JSON form and CuraTriagePlan.Component, in
 * both directions, through a companion object that implements BaseResourceMapper. mapJson reads
 * the keys "id", "code" and "valueString", and mapToFhir writes back those same three keys, so a
 * component read and then written keeps its fields.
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

class CuraTriagePlan_ComponentMapper {
    companion object : BaseResourceMapper<CuraTriagePlan.Component> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraTriagePlan.Component? {
            // A null input object yields a null component rather than an exception, so callers can
            // pass optional JSON straight in.
            if(jsonResource == null) return null

            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Code is required. If mapping gives null, the invalid-entity handler is asked for a
            // value. A non-null result is cast to CodeableConcept and used, and a null result
            // throws with the component id in the message.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraTriagePlan.Component", "code") ?: throw PlatformServiceException("Required value for field: CuraTriagePlan.Component.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
            // Value is optional and has no fallback. It is read from "valueString", the same key
            // that mapToFhir writes.
            val value = StringMapper.mapJson(jsonResource["valueString"])
            return CuraTriagePlan.Component(id, code, value)
        }

        override fun mapToFhir(resource: CuraTriagePlan.Component?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // Each key is written only when it has a value. Code is skipped whenever its
                // mapper returns null, so the output can lack "code" even though mapJson requires
                // it.
                resource.id?.let { put("id", it) }
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                resource.value?.let { put("valueString", FhirHelper.toFhir(it)) }
            }
        }
    }
}
