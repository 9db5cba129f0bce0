/*
 * Converts a ValueSet expansion between JSON and the ValueSet.Expansion model, with identifier and
 * timestamp as its required fields. mapJson reads scalars through basic-type mappers and hands the
 * parameter and contains arrays to ValueSet_ExpansionParameterMapper and
 * ValueSet_ExpansionContainsMapper, passing includes down unchanged. mapToFhir mirrors this by
 * calling those mappers' mapToFhir once per list element. The id is resolved once and reused in
 * the error message for a missing required field.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

class ValueSet_ExpansionMapper {
    companion object : BaseResourceMapper<com.privivio.cura.kotlin.core.model.ValueSet.Expansion> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): com.privivio.cura.kotlin.core.model.ValueSet.Expansion? {
            if (jsonResource == null) return null
            // Read before the constructor call so both required-field error messages can name the
            // resource.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // For each required field the mapper result comes first. If it is null, the value
            // returned by CoreInvalidEntityHandler.handleRequiredFieldMissing is cast to the field
            // type. PlatformServiceException is thrown only when both are null. For example, an
            // object with no identifier key, whose handler returns null, fails with a message
            // naming ValueSet.Expansion.identifier, type Uri and the resolved id. A parameter or
            // contains value that is present but not an array makes jsonArray throw.
            return com.privivio.cura.kotlin.core.model.ValueSet.Expansion(
                id = id,
                identifier = UriMapper.mapJson(jsonResource["identifier"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ValueSet.Expansion", "identifier") as Uri? ?: throw PlatformServiceException("Required value for field: ValueSet.Expansion.identifier of type: ${Uri::class.simpleName} not found for resource: $id"),
                timestamp = LocalDateTimeMapper.mapJson(jsonResource["timestamp"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ValueSet.Expansion", "timestamp") as LocalDateTime? ?: throw PlatformServiceException("Required value for field: ValueSet.Expansion.timestamp of type: ${LocalDateTime::class.simpleName} not found for resource: $id"),
                total = IntMapper.mapJson(jsonResource["total"]),
                offset = IntMapper.mapJson(jsonResource["offset"]),
                parameter = ValueSet_ExpansionParameterMapper.mapJsonList((jsonResource["parameter"]?.jsonArray)?.toList(), includes),
                contains = ValueSet_ExpansionContainsMapper.mapJsonList((jsonResource["contains"]?.jsonArray)?.toList(), includes)
            )
        }

        override fun mapToFhir(resource: com.privivio.cura.kotlin.core.model.ValueSet.Expansion?): JsonObject? = buildJsonObject {
            // Inside the inline builder this return exits mapToFhir with null, so no empty object
            // is produced.
            if (resource == null) return null

            resource.id?.let { put("id", it) }
            // identifier and timestamp are written without a null check, unlike the optional
            // fields below, matching their required status on read.
            put("identifier", FhirHelper.toFhir(resource.identifier))
            put("timestamp", FhirHelper.toFhir(resource.timestamp))
            resource.total?.let { put("total", FhirHelper.toFhir(it)) }
            resource.offset?.let { put("offset", FhirHelper.toFhir(it)) }
            // An empty list writes an empty parameter array; only a null list leaves the key out.
            resource.parameter?.let {
                put("parameter", buildJsonArray {
                    for (element in it) {
                        ValueSet_ExpansionParameterMapper.mapToFhir(element)?.let { elem -> add(elem) }
                    }
                })
            }
            resource.contains?.let {
                put("contains", buildJsonArray {
                    for (element in it) {
                        // Elements for which the contains mapper yields null are skipped, so the
                        // array can be shorter than the list.
                        ValueSet_ExpansionContainsMapper.mapToFhir(element)?.let { elem -> add(elem) }
                    }
                })
            }
        }
    }
}
