/*
 * Converts a questionnaire group question between its parsed JSON form and the
 * Questionnaire.GroupQuestion model, in both directions. mapJson reads each field and hands
 * codings to CodingMapper, nested groups to Questionnaire_GroupMapper and the options reference to
 * CoreReferenceMapper. mapToFhir walks the same fields back into a JSON object. Both directions
 * return null for a null input, so callers can map optional elements without checking first.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.AnswerFormatEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class Questionnaire_GroupQuestionMapper {
    companion object : BaseResourceMapper<Questionnaire.GroupQuestion> {
        /**
         * Each list field reaches its mapper as a List of JsonElement, or as null when the key is
         * missing. The includes map goes unchanged to every nested mapper, so references can be
         * resolved at any depth.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ) = jsonResource?.let {
            Questionnaire.GroupQuestion(
                id = JsonModelHelper.getIdAsString(jsonResource),
                concept = CodingMapper.mapJsonList(jsonResource["concept"]?.jsonArray?.toList(), includes),
                group = Questionnaire_GroupMapper.mapJsonList(jsonResource["group"]?.jsonArray?.toList(), includes),
                linkId = StringMapper.mapJson(jsonResource["linkId"]),
                option = CodingMapper.mapJsonList(jsonResource["option"]?.jsonArray?.toList(), includes),
                options = CoreReferenceMapper.mapJson(jsonResource["options"]?.jsonObject, includes),
                repeats = BooleanMapper.mapJson(jsonResource["repeats"]),
                required = BooleanMapper.mapJson(jsonResource["required"]),
                text = StringMapper.mapJson(jsonResource["text"]),
                type = AnswerFormatEnum.get(jsonResource["type"]?.jsonPrimitive?.content)
            )
        }

        override fun mapToFhir(resource: Questionnaire.GroupQuestion?) = resource?.let {
            buildJsonObject {
                // The id is written as a plain string, while the other scalar fields pass through
                // FhirHelper.toFhir.
                resource.id?.let { put("id", it) }
                resource.linkId?.let { put("linkId", FhirHelper.toFhir(it)) }
                resource.concept?.let { concept ->
                    put(
                        "concept",
                        buildJsonArray {
                            // Codings that CodingMapper.mapToFhir returns null for are dropped, so
                            // a list of three where one maps to null gives a two-element array. An
                            // empty list still writes an empty "concept" array, because only the
                            // list itself is null-checked.
                            concept.mapNotNull { CodingMapper.mapToFhir(it) }
                                .forEach { add(it) }
                        }
                    )
                }
                resource.text?.let { put("text", FhirHelper.toFhir(it)) }
                resource.type?.let { put("type", FhirHelper.toFhir(it)) }
                resource.required?.let { put("required", FhirHelper.toFhir(it)) }
                resource.repeats?.let { put("repeats", FhirHelper.toFhir(it)) }
                resource.options?.let { put("options", FhirHelper.toFhir(it)) }
                resource.option?.let { option ->
                    put(
                        "option",
                        buildJsonArray {
                            option.mapNotNull { CodingMapper.mapToFhir(it) }
                                .forEach { add(it) }
                        }
                    )
                }
                resource.group?.let { group ->
                    put(
                        "group",
                        buildJsonArray {
                            // Nested groups recurse through Questionnaire_GroupMapper, and null
                            // results are dropped the same way.
                            group.mapNotNull { Questionnaire_GroupMapper.mapToFhir(it) }
                                .forEach { add(it) }
                        }
                    )
                }
            }
        }
    }
}
