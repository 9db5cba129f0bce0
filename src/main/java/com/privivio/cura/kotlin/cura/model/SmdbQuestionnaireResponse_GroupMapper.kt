/*
 * Maps one questionnaire response group between FHIR JSON and the model, and every field is
 * optional. Nested groups recurse through this same mapper, so the depth follows the JSON nesting.
 * Questions are delegated to SmdbQuestionnaireResponse_GroupQuestionMapper. Both directions return
 * null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

/**
 * Mapper for [SmdbQuestionnaireResponse.Group]
 * Core data service internal use
 */
internal class SmdbQuestionnaireResponse_GroupMapper {
    companion object : BaseResourceMapper<SmdbQuestionnaireResponse.Group> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): SmdbQuestionnaireResponse.Group? {
            if(jsonResource == null) return null
            // The id is kept as a plain string, not an Id, which is why mapToFhir writes it
            // without conversion.
            var id = JsonModelHelper.getIdAsString(jsonResource)
            // Recursive call into this companion's list mapping; a missing group array yields
            // whatever mapJsonList returns for null.
            var group = mapJsonList(jsonResource["group"]?.jsonArray?.toList(), includes)
            var linkId = StringMapper.mapJson(jsonResource["linkId"])
            var question = SmdbQuestionnaireResponse_GroupQuestionMapper.mapJsonList(jsonResource["question"]?.jsonArray?.toList(), includes)
            return SmdbQuestionnaireResponse.Group(
                id = id,
                group = group,
                linkId = linkId,
                question = question,
            )
        }

        override fun mapToFhir(
            resource: SmdbQuestionnaireResponse.Group?,
        ): JsonObject? {
            if(resource == null) return null
            return buildJsonObject {
                
                // Id
                resource.id?.also { put("id", it) }
    
                // LinkId
                resource.linkId?.also { put("linkId", it.toFhir()) }
                // Child groups that map to null are skipped, so the output array can be shorter
                // than the list; an empty list still writes an empty group array.
                resource.group?.also { put("group", buildJsonArray { it.forEach { SmdbQuestionnaireResponse_GroupMapper.mapToFhir(it)?.also {
                    add(it)
                } } }) }
                // Questions follow the same skip-on-null rule; a present question list always
                // produces a question array, possibly empty.
                resource.question?.also { put("question", buildJsonArray { it.forEach { SmdbQuestionnaireResponse_GroupQuestionMapper.mapToFhir(it)?.also {
                    add(it)
                } } }) }
            }
        }
    }
}
