/*
 * Converts a ValueSet expansion parameter, a required name plus optional typed values, between
 * JSON and the ValueSet.ExpansionParameter model. Each valueX key is read through its own
 * basic-type mapper and written back through FhirHelper.toFhir independently of the others.
 * Nothing here stops several value fields from being set at once or all of them from being absent.
 * Only name goes through the required-field path, which ends in PlatformServiceException when
 * neither the JSON nor CoreInvalidEntityHandler supplies a value.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ValueSet_ExpansionParameterMapper {
    companion object : BaseResourceMapper<com.privivio.cura.kotlin.core.model.ValueSet.ExpansionParameter> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): com.privivio.cura.kotlin.core.model.ValueSet.ExpansionParameter? {
            if (jsonResource == null) return null
            // Resolved before construction so the missing-name error message can include it.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // name falls back to the handler's return value cast to String?, and throws only when
            // that is also null. Every value field simply stays null when its key is absent.
            return com.privivio.cura.kotlin.core.model.ValueSet.ExpansionParameter(
                id = id,
                name = StringMapper.mapJson(jsonResource["name"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ValueSet.ExpansionParameter", "name") as String? ?: throw PlatformServiceException("Required value for field: ValueSet.ExpansionParameter.name of type: ${String::class.simpleName} not found for resource: $id"),
                valueBoolean = BooleanMapper.mapJson(jsonResource["valueBoolean"]),
                valueCode = StringMapper.mapJson(jsonResource["valueCode"]),
                valueDecimal = DoubleMapper.mapJson(jsonResource["valueDecimal"]),
                valueInteger = IntMapper.mapJson(jsonResource["valueInteger"]),
                valueString = StringMapper.mapJson(jsonResource["valueString"]),
                valueUri = UriMapper.mapJson(jsonResource["valueUri"])
            )
        }

        override fun mapToFhir(resource: com.privivio.cura.kotlin.core.model.ValueSet.ExpansionParameter?): JsonObject? = buildJsonObject {
            // Because buildJsonObject is inline, this returns null from mapToFhir rather than from
            // the builder lambda.
            if (resource == null) return null

            resource.id?.let { put("id", it) }
            // name is always written, since mapJson never builds a parameter without one.
            put("name", FhirHelper.toFhir(resource.name))
            // Null value fields are omitted rather than written as JSON null, so the output
            // carries only the value keys that are set.
            resource.valueBoolean?.let { put("valueBoolean", FhirHelper.toFhir(it)) }
            resource.valueCode?.let { put("valueCode", FhirHelper.toFhir(it)) }
            // valueDecimal is held as a Double after reading, so what is written is whatever
            // FhirHelper.toFhir produces for that Double, not the original JSON text.
            resource.valueDecimal?.let { put("valueDecimal", FhirHelper.toFhir(it)) }
            resource.valueInteger?.let { put("valueInteger", FhirHelper.toFhir(it)) }
            resource.valueString?.let { put("valueString", FhirHelper.toFhir(it)) }
            resource.valueUri?.let { put("valueUri", FhirHelper.toFhir(it)) }
        }
    }
}
