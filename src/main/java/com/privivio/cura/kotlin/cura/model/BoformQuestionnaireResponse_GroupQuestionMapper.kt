/*
 * Converts a group question between its JSON object form and
 * BoformQuestionnaireResponse.GroupQuestion, in both directions, through a BaseResourceMapper
 * companion. Reading takes the id, linkId, text and the answer list, and hands the answers to
 * BoformQuestionnaireResponse_GroupQuestionAnswerMapper with the same includes map. Writing sends
 * each answer back through that mapper's mapToFhir. Answers can hold groups of their own, so one
 * call can go down through several levels of nesting.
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

class BoformQuestionnaireResponse_GroupQuestionMapper {
    companion object: BaseResourceMapper<BoformQuestionnaireResponse.GroupQuestion>{

        /**
         * Maps [JsonObject] into a [BoformQuestionnaireResponse.GroupQuestion] object.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): BoformQuestionnaireResponse.GroupQuestion? {
            // A null object gives a null question, and no field is read.
            if (jsonResource == null) return null
            
            return BoformQuestionnaireResponse.GroupQuestion(
                id = JsonModelHelper.getIdAsString(jsonResource),
                answer = BoformQuestionnaireResponse_GroupQuestionAnswerMapper.mapJsonList(jsonResource["answer"]?.jsonArray?.toList(), includes),
                linkId = StringMapper.mapJson(jsonResource["linkId"]),
                text = StringMapper.mapJson(jsonResource["text"]),
            )
        }

        /**
         * Maps [BoformQuestionnaireResponse.GroupQuestion] into a [JsonObject] object.
         */
        override fun mapToFhir(resource: BoformQuestionnaireResponse.GroupQuestion?): JsonObject? {
            if (resource == null) return null

            val json = buildJsonObject{
                
                // The id is written as a raw string when set, while linkId and text go through
                // FhirHelper.toFhir.
                resource.id?.let {
                    put("id", it)
                }
                
                resource.linkId?.let {
                        put("linkId", FhirHelper.toFhir(it))
                }
                
                resource.text?.let {
                        put("text", FhirHelper.toFhir(it))
                }
                
                val answer: List<BoformQuestionnaireResponse.GroupQuestionAnswer>? = resource.answer
                // A null answer list writes no key, but an empty list writes "answer": [].
                if (answer != null) {
                    
                    val jsonArray = buildJsonArray {
                        
                        // Answers whose mapping returns null are left out, and the rest keep their
                        // list order.
                        answer.forEach { entry ->
                            
                            BoformQuestionnaireResponse_GroupQuestionAnswerMapper.mapToFhir(entry)?.let { value ->
                                add(value)
                            }
                        }
                    }
                    put("answer", jsonArray)
                    
                }
                
            }
            return json
        }
    }
}
