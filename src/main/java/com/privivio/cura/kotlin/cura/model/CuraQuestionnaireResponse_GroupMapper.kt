/*
 * Maps a QuestionnaireResponse group backbone element to CuraQuestionnaireResponse.Group and back.
 * Nested "group" entries recurse through this same mapper, and "question" entries go through
 * CuraQuestionnaireResponse_GroupQuestionMapper, in both directions. Every field is optional.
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

class CuraQuestionnaireResponse_GroupMapper {

    companion object : BaseResourceMapper<CuraQuestionnaireResponse.Group> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraQuestionnaireResponse.Group? {
            // If "group" or "question" is present but is not a JSON array, the jsonArray accessor
            // throws instead of returning null.
            return jsonResource?.let {
                CuraQuestionnaireResponse.Group(
					// @BackboneElement
					id = JsonModelHelper.getIdAsString(it),

                    group = CuraQuestionnaireResponse_GroupMapper.mapJsonList(
						it["group"]?.jsonArray?.toList(), includes = includes
					)
                    // @BackboneElement
					,

                    linkId = StringMapper.mapJson(jsonElement = it["linkId"])
                    // @BackboneElement
					,

                    question = CuraQuestionnaireResponse_GroupQuestionMapper.mapJsonList(
						it["question"]?.jsonArray?.toList(), includes = includes
					)
                    // @BackboneElement

				)
			}
		}

		override fun mapToFhir(resource: CuraQuestionnaireResponse.Group?): JsonObject? {
			return resource?.let {
				buildJsonObject {
					// @BackboneElement
					resource.id?.let { put("id", resource.id) }
					// @BackboneElement
					resource.linkId?.let { put("linkId", FhirHelper.toFhir(it)) }
					// @BackboneElement
					// @ModelTypes-default
					resource.group?.let { group ->
						put("group", buildJsonArray {
							// Each nested group recurses through this mapToFhir, and any that map
							// to null are dropped. So a list of 3 with one null result writes an
							// array of 2, and an empty list still writes "group": [].
							group.forEach {
								CuraQuestionnaireResponse_GroupMapper.mapToFhir(resource = it)?.let {
									add(it)
								}
							}
						})
					}
					// @BackboneElement
					// @ModelTypes-default
					resource.question?.let { question ->
						put("question", buildJsonArray {
							question.forEach {
								// Questions are handled the same way: null results are dropped
								// from the array, and an empty list still writes an empty
								// "question" array.
								CuraQuestionnaireResponse_GroupQuestionMapper.mapToFhir(resource = it)?.let {
									add(it)
								}
							}
						})
					}
				}
			}
		}

    }

}
