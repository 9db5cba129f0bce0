/*
 * Converts the answer to a group question between its JSON object form and
 * BoformQuestionnaireResponse.GroupQuestionAnswer, in both directions, through a companion object
 * that implements BaseResourceMapper. Reading takes the id, three optional typed values and a
 * nested list of groups, and hands that list and the includes map to
 * BoformQuestionnaireResponse_GroupMapper. Writing puts the same fields back out and sends the
 * groups through that mapper's mapToFhir. The two directions share no state and can be called in
 * any order.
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

class BoformQuestionnaireResponse_GroupQuestionAnswerMapper {
    companion object: BaseResourceMapper<BoformQuestionnaireResponse.GroupQuestionAnswer>{

        /**
         * Maps [JsonObject] into a [BoformQuestionnaireResponse.GroupQuestionAnswer] object.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): BoformQuestionnaireResponse.GroupQuestionAnswer? {
            // A null object gives a null answer, and no field is read.
            if (jsonResource == null) return null
            
            return BoformQuestionnaireResponse.GroupQuestionAnswer(
                id = JsonModelHelper.getIdAsString(jsonResource),
                group = BoformQuestionnaireResponse_GroupMapper.mapJsonList(jsonResource["group"]?.jsonArray?.toList(), includes),
                valueBoolean = BooleanMapper.mapJson(jsonResource["valueBoolean"]),
                valueInteger = IntMapper.mapJson(jsonResource["valueInteger"]),
                valueString = StringMapper.mapJson(jsonResource["valueString"]),
            )
        }

        /**
         * Maps [BoformQuestionnaireResponse.GroupQuestionAnswer] into a [JsonObject] object.
         */
        override fun mapToFhir(resource: BoformQuestionnaireResponse.GroupQuestionAnswer?): JsonObject? {
            // Null in, null out, matching mapJson.
            if (resource == null) return null

            val json = buildJsonObject{
                
                // The id is put as a raw string only when it is set, while the value fields below
                // go through FhirHelper.toFhir.
                resource.id?.let {
                    put("id", it)
                }
                
                // Each value field is written only when non-null, so an answer with no values set
                // comes out with just its id and groups.
                resource.valueBoolean?.let {
                        put("valueBoolean", FhirHelper.toFhir(it))
                }
                
                resource.valueInteger?.let {
                        put("valueInteger", FhirHelper.toFhir(it))
                }
                
                resource.valueString?.let {
                        put("valueString", FhirHelper.toFhir(it))
                }
                
                val group: List<BoformQuestionnaireResponse.Group>? = resource.group
                // Only a null list is skipped. An empty list still writes "group": [], so an empty
                // list and a missing one stay distinct in the output.
                if (group != null) {
                    
                    val jsonArray = buildJsonArray {
                        
                        // Groups that the nested mapper turns into null are dropped, so the array
                        // can be shorter than the list. The remaining groups keep their order.
                        group.forEach { entry ->
                            
                            BoformQuestionnaireResponse_GroupMapper.mapToFhir(entry)?.let { value ->
                                add(value)
                            }
                        }
                    }
                    put("group", jsonArray)
                    
                }
                
            }
            return json
        }
    }
}
