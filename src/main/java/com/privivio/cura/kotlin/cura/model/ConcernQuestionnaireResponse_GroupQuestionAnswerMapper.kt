/*
 * Converts one questionnaire answer between its JSON form and the
 * ConcernQuestionnaireResponse.GroupQuestionAnswer model in both directions, through a companion
 * object that acts as the BaseResourceMapper. Reading takes the id, the three typed values and a
 * nested group list. Writing emits the same fields back out. In both directions the nested group
 * entries are handed to ConcernQuestionnaireResponse_GroupMapper, and on reading the includes map
 * goes with them.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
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
 * Mapper for [ConcernQuestionnaireResponse.GroupQuestionAnswer]
 */
public class ConcernQuestionnaireResponse_GroupQuestionAnswerMapper {
    public companion object : BaseResourceMapper<ConcernQuestionnaireResponse.GroupQuestionAnswer> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): ConcernQuestionnaireResponse.GroupQuestionAnswer? {
            // A null object yields null, while any present object yields an answer, even when
            // every key is absent and all fields end up null.
            return jsonResource?.let {
                ConcernQuestionnaireResponse.GroupQuestionAnswer(
                    id = getIdAsString(jsonResource),
                    group = ConcernQuestionnaireResponse_GroupMapper.mapJsonList(jsonResource["group"]?.jsonArray?.toList(), includes),
                    valueBoolean = BooleanMapper.mapJson(jsonResource["valueBoolean"]),
                    valueInteger = IntMapper.mapJson(jsonResource["valueInteger"]),
                    valueString = StringMapper.mapJson(jsonResource["valueString"])
                )
            }
        }

        override fun mapToFhir(resource: ConcernQuestionnaireResponse.GroupQuestionAnswer?): JsonObject? {
            return resource?.let { data ->
                buildJsonObject {
                    // Only non-null fields are written, so a value missing on read stays missing
                    // on write rather than appearing as JSON null; the id is put as a plain
                    // string, while the typed values go through toFhir.
                    data.id?.also { put("id", it) }
                    data.valueBoolean?.also { put("valueBoolean", it.toFhir()) }
                    data.valueInteger?.also { put("valueInteger", it.toFhir()) }
                    data.valueString?.also { put("valueString", it.toFhir()) }
                    // Groups whose mapping returns null are dropped by mapNotNull, so the written
                    // array can be shorter than the model list, and an empty list still writes an
                    // empty array.
                    data.group?.also { put("group", JsonArray(it.mapNotNull { data -> ConcernQuestionnaireResponse_GroupMapper.mapToFhir(data) })) }
                }
            }
        }
    }
}
