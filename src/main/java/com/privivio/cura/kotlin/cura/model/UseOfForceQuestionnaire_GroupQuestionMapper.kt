/*
 * Converts one questionnaire group question between its JSON object form and the GroupQuestion
 * model. mapJson reads id, linkId, text and an answer list, and passes each answer and the same
 * includes map to UseOfForceQuestionnaire_GroupQuestionAnswerMapper. mapToFhir reverses this and
 * writes only non-null fields. Answers can carry nested groups, so a whole question tree is walked
 * through the answer and group mappers in turn.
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

class UseOfForceQuestionnaire_GroupQuestionMapper {
    companion object : BaseResourceMapper<UseOfForceQuestionnaire.GroupQuestion> {
    /**
     * An absent "answer" key leaves answer null, while an "answer" value that is present but not a
     * JSON array makes jsonArray throw.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): UseOfForceQuestionnaire.GroupQuestion? {
        if (jsonResource == null) {
            return null;
        }
        return UseOfForceQuestionnaire.GroupQuestion (
                id = JsonModelHelper.getIdAsString(jsonResource),
                answer = UseOfForceQuestionnaire_GroupQuestionAnswerMapper.mapJsonList(jsonResource["answer"]?.jsonArray?.toList(), includes),
                linkId = StringMapper.mapJson(jsonResource["linkId"]),
                text = StringMapper.mapJson(jsonResource["text"]),
        )
    }

    override fun mapToFhir(resource: UseOfForceQuestionnaire.GroupQuestion?): JsonObject? {
        if (resource == null) {
            return null;
        }
        // Null fields are left out entirely, so a question with only linkId set maps to an object
        // holding just that key.
        return buildJsonObject {
            resource.id?.let {
                put("id", it)
            }
            resource.linkId?.let {
                put("linkId", FhirHelper.toFhir(it))
            }
            resource.text?.let {
                put("text", FhirHelper.toFhir(it))
            }
            // Answers that map to null are skipped, so a list of three answers with one null
            // yields two entries, and an empty list still writes an empty "answer" array.
            resource.answer?.let {
                list -> put("answer", buildJsonArray {
                    list.forEach { listItem ->
                        UseOfForceQuestionnaire_GroupQuestionAnswerMapper.mapToFhir(listItem)?.let { add(it) }
                    }
                })
            }
        }
    }
    }
}
