/*
 * Converts a group question between a parsed JSON object and the
 * SmdbQuestionnaireResponse.GroupQuestion model, in both directions, through a companion mapper.
 * Its answers are delegated to SmdbQuestionnaireResponse_GroupQuestionAnswerMapper, which in turn
 * delegates nested groups to the group mapper. This gives the chain question, answer, group in
 * both reading and writing.
 */
package com.privivio.cura.kotlin.cura.model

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

class SmdbQuestionnaireResponse_GroupQuestionMapper {
    companion object : BaseResourceMapper<SmdbQuestionnaireResponse.GroupQuestion> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): SmdbQuestionnaireResponse.GroupQuestion? {
            // A null input yields null without reading any field.
            if (jsonResource == null) return null
            // The answers come from the "answer" array through the answer mapper's list helper,
            // with includes passed along. A present but non-array value makes jsonArray throw.
            // linkId and text are both read as strings.
            return SmdbQuestionnaireResponse.GroupQuestion(
                id = JsonModelHelper.getIdAsString(jsonResource),
                answer = SmdbQuestionnaireResponse_GroupQuestionAnswerMapper.Companion.mapJsonList(jsonResource.get("answer")?.jsonArray?.toList(), includes),
                linkId = StringMapper.Companion.mapJson(jsonResource.get("linkId")),
                text = StringMapper.Companion.mapJson(jsonResource.get("text"))
            )
        }

        override fun mapToFhir(resource: SmdbQuestionnaireResponse.GroupQuestion?): JsonObject? {
            if (resource == null) return null
            // Only non-null fields become keys. id goes in as a raw string, while linkId and text
            // go through FhirHelper.toFhir.
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                resource.linkId?.let { put("linkId", FhirHelper.toFhir(it)) }
                resource.text?.let { put("text", FhirHelper.toFhir(it)) }
                // A null answer list leaves out the key, while an empty list writes an empty
                // array. Answers the answer mapper maps to null are skipped.
                resource.answer?.let { put("answer", buildJsonArray { it.forEach { a -> SmdbQuestionnaireResponse_GroupQuestionAnswerMapper.mapToFhir(a)?.let { add(it) } } }) }
            }
        }
    }
}
