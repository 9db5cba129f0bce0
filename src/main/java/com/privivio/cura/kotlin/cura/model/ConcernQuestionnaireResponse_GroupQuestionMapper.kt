/*
 * Converts one questionnaire question between its JSON form and the
 * ConcernQuestionnaireResponse.GroupQuestion model through a companion BaseResourceMapper. A
 * question carries an id, a linkId, display text and a list of answers. When reading and when
 * writing, the answers are handed to ConcernQuestionnaireResponse_GroupQuestionAnswerMapper, which
 * in turn delegates any nested groups.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

/**
 * Mapper for [ConcernQuestionnaireResponse.GroupQuestion]
 */
public class ConcernQuestionnaireResponse_GroupQuestionMapper {
    public companion object : BaseResourceMapper<ConcernQuestionnaireResponse.GroupQuestion> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): ConcernQuestionnaireResponse.GroupQuestion? {
            // Null JSON gives a null question; otherwise a question is built even when all keys
            // are absent.
            return jsonResource?.let {
                ConcernQuestionnaireResponse.GroupQuestion(
                    id = getIdAsString(jsonResource),
                    answer = ConcernQuestionnaireResponse_GroupQuestionAnswerMapper.mapJsonList(jsonResource["answer"]?.jsonArray?.toList(), includes),
                    linkId = StringMapper.mapJson(jsonResource["linkId"]),
                    text = StringMapper.mapJson(jsonResource["text"])
                )
            }
        }

        override fun mapToFhir(resource: ConcernQuestionnaireResponse.GroupQuestion?): JsonObject? {
            return resource?.let { data ->
                buildJsonObject {
                    // Absent fields are skipped rather than written as JSON null; id goes in as a
                    // raw string, while linkId and text go through toFhir.
                    data.id?.also { put("id", it) }
                    data.linkId?.also { put("linkId", it.toFhir()) }
                    data.text?.also { put("text", it.toFhir()) }
                    // Answers whose mapping gives null are removed, so the output array may hold
                    // fewer entries than the model list.
                    data.answer?.also { put("answer", JsonArray(it.mapNotNull { data -> ConcernQuestionnaireResponse_GroupQuestionAnswerMapper.mapToFhir(data) })) }
                }
            }
        }
    }
}
