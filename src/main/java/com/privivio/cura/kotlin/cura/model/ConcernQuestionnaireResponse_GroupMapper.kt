/*
 * Maps a QuestionnaireResponse group element to and from ConcernQuestionnaireResponse.Group.
 * Nested groups are handled by recursing into this same mapper, and questions are delegated to
 * ConcernQuestionnaireResponse_GroupQuestionMapper. Every field is optional: mapJson has no
 * required-field checks, and mapToFhir omits keys for null fields.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

internal class ConcernQuestionnaireResponse_GroupMapper {
    companion object :
        BaseResourceMapper<ConcernQuestionnaireResponse.Group> {
        /**
         * Nested group arrays are passed back into this mapper's own mapJsonList, so groups of any
         * depth are read recursively. A missing "group" or "question" key passes null to
         * mapJsonList.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): ConcernQuestionnaireResponse.Group? {

            // Null input yields null, which is how the parent's optional group ends up null.
            jsonResource ?: return null


            // FHIR Element: id
            // Type: String
            val field_id = JsonModelHelper.getIdAsString(jsonResource)

            // FHIR Element: group
            val field_group = ConcernQuestionnaireResponse_GroupMapper.mapJsonList(
                jsonResource["group"]?.jsonArray?.toList(), includes
            )

            // FHIR Element: linkId
            // Type: String
            val field_linkId = StringMapper.mapJson(
                jsonResource["linkId"]
            )

            // FHIR Element: question
            val field_question = ConcernQuestionnaireResponse_GroupQuestionMapper.mapJsonList(
                jsonResource["question"]?.jsonArray?.toList(), includes
            )


            return ConcernQuestionnaireResponse.Group(
                id = field_id,
                group = field_group,
                linkId = field_linkId,
                question = field_question
            )
        }

        /**
         * Mirror of mapJson; returns null only for null input and recurses through nested groups
         * the same way.
         */
        override fun mapToFhir(resource: ConcernQuestionnaireResponse.Group?): JsonObject? {
            resource ?: return null

            return buildJsonObject {
                // id is written as a raw string, while linkId goes through FhirHelper.toFhir.
                if (resource.id != null) {
                    put("id", resource.id)
                }

                if (resource.linkId != null) {
                    put("linkId", FhirHelper.toFhir(resource.linkId!!))
                }

                // A non-null but empty list still writes an empty array. Nested groups whose
                // mapping returns null are skipped, so the output array can be shorter than the
                // input list.
                resource.group?.let { anonymousField ->
                    putJsonArray("group") {
                        anonymousField.forEach { element ->
                            ConcernQuestionnaireResponse_GroupMapper.mapToFhir(element)?.also {
                                add(
                                    it
                                )
                            }
                        }
                    }
                }

                // Questions follow the same rule: an empty list gives an empty array, and elements
                // mapped to null are dropped.
                resource.question?.let { anonymousField ->
                    putJsonArray("question") {
                        anonymousField.forEach { element ->
                            ConcernQuestionnaireResponse_GroupQuestionMapper.mapToFhir(element)?.also {
                                add(
                                    it
                                )
                            }
                        }
                    }
                }

            }
        }

    }
}
