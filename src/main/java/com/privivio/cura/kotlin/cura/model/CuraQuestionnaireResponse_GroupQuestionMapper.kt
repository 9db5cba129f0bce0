/*
 * Converts a group question of a questionnaire response between FHIR JSON and
 * CuraQuestionnaireResponse.GroupQuestion. Reading takes linkId and text as strings and passes the
 * "answer" array, with the includes map, to CuraQuestionnaireResponse_GroupQuestionAnswerMapper.
 * Writing emits only non-null fields and maps each answer back through that same mapper.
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

internal class CuraQuestionnaireResponse_GroupQuestionMapper {
  internal companion object : BaseResourceMapper<CuraQuestionnaireResponse.GroupQuestion> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraQuestionnaireResponse.GroupQuestion? {
      // Null input gives null. An "answer" value that is not a JSON array is not skipped; it makes
      // jsonArray throw instead.
      if (jsonResource == null) {
        return null
      }

      return CuraQuestionnaireResponse.GroupQuestion(
        id = JsonModelHelper.getIdAsString(jsonResource),
        answer = CuraQuestionnaireResponse_GroupQuestionAnswerMapper.mapJsonList(jsonResource["answer"]?.jsonArray?.toList(), includes),
        linkId = StringMapper.mapJson(jsonResource["linkId"]),
        text = StringMapper.mapJson(jsonResource["text"])
      )
    }

    override fun mapToFhir(resource: CuraQuestionnaireResponse.GroupQuestion?): JsonObject? {
      if (resource == null) {
        return null
      }

      // The id is put as it is, while linkId and text go through FhirHelper.toFhir. Answer is
      // written last, and any answer whose mapper returns null is left out of the array.
      return buildJsonObject {
        resource.id?.let { put("id", it) }
        resource.linkId?.let { put("linkId", FhirHelper.toFhir(it) ) }
        resource.text?.let { put("text", FhirHelper.toFhir(it) ) }
        resource.answer?.let { array ->
          put(
            "answer",
            buildJsonArray {
              array.forEach { item ->
                CuraQuestionnaireResponse_GroupQuestionAnswerMapper.mapToFhir(item)?.let { add(it) }
              }
            }
          )
        }
      }
    }
  }
}
