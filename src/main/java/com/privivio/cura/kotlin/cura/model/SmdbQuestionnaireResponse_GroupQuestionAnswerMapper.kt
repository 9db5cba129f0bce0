/*
 * Converts a group question answer between a parsed JSON object and the
 * SmdbQuestionnaireResponse.GroupQuestionAnswer model, in both directions, through a companion
 * object that acts as the mapper. Both directions handle the id, three typed value fields and a
 * nested group list. The group list is handed to SmdbQuestionnaireResponse_GroupMapper, so nested
 * groups are mapped by that mapper on the way in and on the way out.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

class SmdbQuestionnaireResponse_GroupQuestionAnswerMapper {
    companion object : BaseResourceMapper<SmdbQuestionnaireResponse.GroupQuestionAnswer> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): SmdbQuestionnaireResponse.GroupQuestionAnswer? {
            // A null input yields null without reading any field.
            if (jsonResource == null) return null
            // Each field is read on its own, and a missing key reaches its mapper as null. The
            // includes map is passed unchanged to the group mapper. If "group" is present but is
            // not a JSON array, jsonArray throws IllegalArgumentException rather than returning
            // null.
            return SmdbQuestionnaireResponse.GroupQuestionAnswer(
                id = JsonModelHelper.getIdAsString(jsonResource),
                group = SmdbQuestionnaireResponse_GroupMapper.Companion.mapJsonList(jsonResource.get("group")?.jsonArray?.toList(), includes),
                valueBoolean = BooleanMapper.Companion.mapJson(jsonResource.get("valueBoolean")),
                valueInteger = IntMapper.Companion.mapJson(jsonResource.get("valueInteger")),
                valueString = StringMapper.Companion.mapJson(jsonResource.get("valueString"))
            )
        }
        override fun mapToFhir(resource: SmdbQuestionnaireResponse.GroupQuestionAnswer?): JsonObject? {
            if (resource == null) return null
            // Keys are added in the order id, valueBoolean, valueInteger, valueString, group, and
            // only for non-null fields. An answer holding only valueInteger produces an object
            // with that single key.
            return buildJsonObject {
                // id is written as a plain string, not through FhirHelper.toFhir like the value
                // fields.
                resource.id?.let { put("id", it) }
                resource.valueBoolean?.let { put("valueBoolean", FhirHelper.toFhir(it)) }
                resource.valueInteger?.let { put("valueInteger", FhirHelper.toFhir(it)) }
                resource.valueString?.let { put("valueString", FhirHelper.toFhir(it)) }
                // A null group list leaves out the key, but an empty list writes an empty array.
                // Entries the group mapper maps to null are dropped, so the array can be shorter
                // than the list.
                resource.group?.let { put("group", buildJsonArray { it.forEach { g -> SmdbQuestionnaireResponse_GroupMapper.mapToFhir(g)?.let { add(it) } } }) }
            }
        }
    }
}
