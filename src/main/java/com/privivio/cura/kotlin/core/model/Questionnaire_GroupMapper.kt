/*
 * Converts a questionnaire group to and from JSON. Groups contain groups, so both directions
 * recurse through this same companion for the child "group" array. Concept codings go to
 * CodingMapper and questions go to Questionnaire_GroupQuestionMapper. Every field is optional: an
 * absent key maps to null, and a null field is left out of the output.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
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

class Questionnaire_GroupMapper {

    companion object : BaseResourceMapper<Questionnaire.Group> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Questionnaire.Group? {
            if (jsonResource == null) return null

            // The id is read as a plain string through getIdAsString, not as an Id. The child
            // groups use this mapper's own mapJsonList, so parsing goes as deep as the JSON
            // nesting.
            return Questionnaire.Group(
                id = JsonModelHelper.getIdAsString(jsonResource),
                concept = CodingMapper.mapJsonList(
                    jsonResource["concept"]?.jsonArray?.toList(),
                    includes
                ),
                group = mapJsonList(
                    jsonResource["group"]?.jsonArray?.toList(),
                    includes
                ),
                linkId = StringMapper.mapJson(jsonResource["linkId"]),
                question = Questionnaire_GroupQuestionMapper.mapJsonList(
                    jsonResource["question"]?.jsonArray?.toList(),
                    includes
                ),
                repeats = BooleanMapper.mapJson(jsonResource["repeats"]),
                required = BooleanMapper.mapJson(jsonResource["required"]),
                text = StringMapper.mapJson(jsonResource["text"]),
                title = StringMapper.mapJson(jsonResource["title"])
            )
        }

        override fun mapToFhir(resource: Questionnaire.Group?): JsonObject? {
            if (resource == null) return null
            // Keys are written in a fixed order: id, linkId, title, concept, text, required,
            // repeats, group, question.
            return buildJsonObject {
                // The id is put as the raw string, with no toFhir conversion, because it is a
                // String rather than a wrapped value.
                resource.id?.also { put("id", it) }
                resource.linkId?.also { put("linkId", it.toFhir()) }
                resource.title?.also { put("title", it.toFhir()) }
                resource.concept?.also { concept ->
                    put("concept", buildJsonArray {
                        // Codings that map to null are skipped. A present but empty list still
                        // produces an empty array.
                        concept.forEach { coding -> CodingMapper.mapToFhir(coding)?.let { add(it) } }
                    })
                }
                resource.text?.also { put("text", it.toFhir()) }
                resource.required?.also { put("required", it.toFhir()) }
                resource.repeats?.also { put("repeats", it.toFhir()) }
                resource.group?.also { groups ->
                    put("group", buildJsonArray {
                        // Each child group is written by a recursive call to mapToFhir. The output
                        // nests as deeply as the model does.
                        groups.forEach { group -> mapToFhir(group)?.let { add(it) } }
                    })
                }
                resource.question?.also { questions ->
                    put("question", buildJsonArray {
                        // Questions that Questionnaire_GroupQuestionMapper maps to null are left
                        // out of the array.
                        questions.forEach { question -> Questionnaire_GroupQuestionMapper.mapToFhir(question)?.let { add(it) } }
                    })
                }
            }
        }

    }
}
