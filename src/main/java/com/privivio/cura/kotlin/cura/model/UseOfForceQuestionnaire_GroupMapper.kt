/*
 * Converts UseOfForceQuestionnaire.Group to and from FHIR JSON, keeping the id, the linkId and two
 * child lists. Nested groups are handled by calling this same mapper recursively, so the nesting
 * depth follows the input. Questions are passed to UseOfForceQuestionnaire_GroupQuestionMapper.
 */
package com.privivio.cura.kotlin.cura.model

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

@Suppress("unused", "SpellCheckingInspection", "MemberVisibilityCanBePrivate", "PropertyName", "LocalVariableName", "ClassName", "UNUSED_ANONYMOUS_PARAMETER","FunctionName")
class UseOfForceQuestionnaire_GroupMapper {
    companion object : BaseResourceMapper<UseOfForceQuestionnaire.Group> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): UseOfForceQuestionnaire.Group? {
            // Null input gives null. Absent group or question keys pass null lists to mapJsonList,
            // and jsonArray throws if either key holds something that is not an array.
            return if (jsonResource == null) null else {
                UseOfForceQuestionnaire.Group(
                    id = JsonModelHelper.getIdAsString(jsonResource = jsonResource),
                    group = UseOfForceQuestionnaire_GroupMapper.mapJsonList(jsonResource["group"]?.jsonArray?.toList(), includes),
                    linkId = StringMapper.mapJson(jsonElement = jsonResource["linkId"]),
                    question = UseOfForceQuestionnaire_GroupQuestionMapper.mapJsonList(jsonResource["question"]?.jsonArray?.toList(), includes)
                )

            }
        }

        override fun mapToFhir(resource: UseOfForceQuestionnaire.Group?): JsonObject? {
            return if (resource == null) null else buildJsonObject {
                resource.id?.let { put(key = "id", value = it) }

                resource.linkId?.let { put(key = "linkId", value = it.toFhir()) }

                // A null list leaves out the key entirely, while an empty list writes an empty
                // array.
                resource.group?.let {
                    put("group", buildJsonArray {
                        it.onEach {
                            // This recursion handles child groups. Any child whose mapping gives
                            // null is left out of the array rather than written as JSON null.
                            UseOfForceQuestionnaire_GroupMapper.mapToFhir(resource = it)?.let { add(element = it) }
                        }
                    })
                }
                resource.question?.let {
                    put("question", buildJsonArray {
                        it.onEach {
                            // Questions follow the same pattern, passing each element to the
                            // question mapper.
                            UseOfForceQuestionnaire_GroupQuestionMapper.mapToFhir(resource = it)?.let { add(element = it) }
                        }
                    })
                }
            }
        }
    }
}
