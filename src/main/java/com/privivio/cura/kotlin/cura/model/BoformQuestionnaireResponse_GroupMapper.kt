/*
 * Maps the recursive Group part of a BoformQuestionnaireResponse between FHIR JSON and the model.
 * A group can hold nested groups, which this same mapper handles, and questions, which go to
 * BoformQuestionnaireResponse_GroupQuestionMapper. Both directions return null for null input and
 * follow the nesting to any depth by recursion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class BoformQuestionnaireResponse_GroupMapper {
    companion object : BaseResourceMapper<BoformQuestionnaireResponse.Group> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): BoformQuestionnaireResponse.Group? {
            if (jsonResource == null) {
                return null
            }
            // All four fields are optional; an absent group or question array passes null on to
            // mapJsonList, and a member that is not an array makes jsonArray throw.
            return BoformQuestionnaireResponse.Group(
                id = JsonModelHelper.getIdAsString(jsonResource),
                group = mapJsonList(jsonResource["group"]?.jsonArray?.toList(), includes),
                linkId = StringMapper.mapJson(jsonResource["linkId"]),
                question = BoformQuestionnaireResponse_GroupQuestionMapper.mapJsonList(jsonResource["question"]?.jsonArray?.toList(), includes),
            )
        }

        override fun mapToFhir(resource: BoformQuestionnaireResponse.Group?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // Each member is written only when its field is non-null.
                resource.id?.let { put("id", it) }
                resource.linkId?.let { put("linkId", it.toFhir()) }
                // Nested groups are written by calling this same mapper again; items that map to
                // null are left out, and an empty list still yields an empty array.
                resource.group?.let {
                    putJsonArray("group") {
                        it.forEach {
                            mapToFhir(it)?.let { add(it) }
                        }
                    }
                }
                // Questions follow the same rule as nested groups but use the question mapper.
                resource.question?.let {
                    putJsonArray("question") {
                        it.forEach {
                            BoformQuestionnaireResponse_GroupQuestionMapper.mapToFhir(it)?.let { add(it) }
                        }
                    }
                }
            }
        }
    }
}
