/*
 * Converts one questionnaire group-question answer between its JSON object form and the
 * GroupQuestionAnswer model, in both directions. mapJson reads the id, a nested group list and
 * three typed value fields. mapToFhir writes back only the fields that are non-null. Nested groups
 * are handed to UseOfForceQuestionnaire_GroupMapper, so answers and groups can nest inside each
 * other, and UseOfForceQuestionnaire_GroupQuestionMapper reaches this mapper through its answer
 * list.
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

class UseOfForceQuestionnaire_GroupQuestionAnswerMapper {
    companion object : BaseResourceMapper<UseOfForceQuestionnaire.GroupQuestionAnswer> {

    /**
     * includes is not read here but is passed on to the group mapper. An absent "group" key leaves
     * group null through the safe calls, but a "group" value that is not a JSON array makes
     * jsonArray throw.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): UseOfForceQuestionnaire.GroupQuestionAnswer? {
        if (jsonResource == null) {
            return null;
        }
        return UseOfForceQuestionnaire.GroupQuestionAnswer (
                id = JsonModelHelper.getIdAsString(jsonResource),
                group = UseOfForceQuestionnaire_GroupMapper.mapJsonList(jsonResource["group"]?.jsonArray?.toList(), includes),
                valueBoolean = BooleanMapper.mapJson(jsonResource["valueBoolean"]),
                valueInteger = IntMapper.mapJson(jsonResource["valueInteger"]),
                valueString = StringMapper.mapJson(jsonResource["valueString"]),
)
}

    override fun mapToFhir(resource: UseOfForceQuestionnaire.GroupQuestionAnswer?): JsonObject? {
        if (resource == null) {
            return null;
        }

        // Keys are added only for non-null fields, so an answer whose fields are all null becomes
        // an empty object, not null.
        return buildJsonObject {
            resource.id?.let {
                // The id goes in as a plain string, without the FhirHelper.toFhir conversion used
                // for the value fields.
                put("id", it)
            }

            resource.valueBoolean?.let {
                put("valueBoolean", FhirHelper.toFhir(it))
            }

            resource.valueInteger?.let {
                put("valueInteger", FhirHelper.toFhir(it))
            }

            resource.valueString?.let {
                put("valueString", FhirHelper.toFhir(it))
            }

            // Groups that map to null are dropped, so three groups with one null give a
            // two-element array, and an empty list still writes an empty "group" array.
            resource.group?.let { value ->
                put("group", buildJsonArray {
                value.forEach { listItem ->
                        UseOfForceQuestionnaire_GroupMapper.mapToFhir(listItem)?.let { add(it) }
}
}
)
}
}
}
}
}
