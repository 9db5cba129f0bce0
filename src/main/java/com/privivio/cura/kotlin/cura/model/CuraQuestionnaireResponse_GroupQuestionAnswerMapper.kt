/*
 * Converts one answer of a questionnaire-response group question between its FHIR JSON form and
 * the CuraQuestionnaireResponse.GroupQuestionAnswer model, in both directions. mapJson reads each
 * value[x] key with a type-specific mapper. Complex types go to the core model mappers along with
 * the includes map, and primitives go to the basic-type mappers as raw JSON elements. mapToFhir
 * writes back only the fields that are non-null. Nested groups are handed to
 * CuraQuestionnaireResponse_GroupMapper, so answers and groups can nest inside each other as far
 * as the data goes.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.QuantityMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

internal class CuraQuestionnaireResponse_GroupQuestionAnswerMapper {
  /**
   * The companion object is the mapper itself, so other mappers call it through the class name, as
   * CuraQuestionnaireResponse_GroupQuestionMapper does for its answer list.
   */
  internal companion object : BaseResourceMapper<CuraQuestionnaireResponse.GroupQuestionAnswer> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraQuestionnaireResponse.GroupQuestionAnswer? {
      // A null input yields a null model rather than an error, so an absent answer entry maps to
      // nothing.
      if (jsonResource == null) {
        return null
      }

      // Each value[x] field is read on its own, so a JSON object that carries several value keys
      // yields a model with several values set and none preferred. The jsonArray and jsonObject
      // accessors throw IllegalArgumentException when a key holds a different JSON kind, for
      // example "valueCoding": "x" or "group": {}.
      return CuraQuestionnaireResponse.GroupQuestionAnswer(
        id = JsonModelHelper.getIdAsString(jsonResource),
        group = CuraQuestionnaireResponse_GroupMapper.mapJsonList(jsonResource["group"]?.jsonArray?.toList(), includes),
        valueAttachment = AttachmentMapper.mapJson(jsonResource["valueAttachment"]?.jsonObject, includes),
        valueCoding = CodingMapper.mapJson(jsonResource["valueCoding"]?.jsonObject, includes),
        valueQuantity = QuantityMapper.mapJson(jsonResource["valueQuantity"]?.jsonObject, includes),
        valueBoolean = BooleanMapper.mapJson(jsonResource["valueBoolean"]),
        valueDate = LocalDateMapper.mapJson(jsonResource["valueDate"]),
        valueDateTime = LocalDateTimeMapper.mapJson(jsonResource["valueDateTime"]),
        valueDecimal = DoubleMapper.mapJson(jsonResource["valueDecimal"]),
        valueInstant = InstantMapper.mapJson(jsonResource["valueInstant"]),
        valueInteger = IntMapper.mapJson(jsonResource["valueInteger"]),
        valueString = StringMapper.mapJson(jsonResource["valueString"]),
        valueTime = LocalTimeMapper.mapJson(jsonResource["valueTime"]),
        valueUri = UriMapper.mapJson(jsonResource["valueUri"])
      )
    }

    override fun mapToFhir(resource: CuraQuestionnaireResponse.GroupQuestionAnswer?): JsonObject? {
      if (resource == null) {
        return null
      }

      // Keys are written in the order of these calls, so id comes first and group last, which
      // differs from the read order in mapJson. Absent fields produce no key at all rather than a
      // JSON null.
      return buildJsonObject {
        resource.id?.let { put("id", it) }
        // Complex values are written only when their own mapper returns a non-null object;
        // otherwise the key is omitted even though the model field was set.
        resource.valueAttachment?.let { item -> AttachmentMapper.mapToFhir(item)?.let { put("valueAttachment", it) } }
        resource.valueCoding?.let { item -> CodingMapper.mapToFhir(item)?.let { put("valueCoding", it) } }
        resource.valueQuantity?.let { item -> QuantityMapper.mapToFhir(item)?.let { put("valueQuantity", it) } }
        resource.valueBoolean?.let { put("valueBoolean", FhirHelper.toFhir(it) ) }
        resource.valueDate?.let { put("valueDate", FhirHelper.toFhir(it) ) }
        resource.valueDateTime?.let { put("valueDateTime", FhirHelper.toFhir(it) ) }
        resource.valueDecimal?.let { put("valueDecimal", FhirHelper.toFhir(it) ) }
        resource.valueInstant?.let { put("valueInstant", FhirHelper.toFhir(it) ) }
        resource.valueInteger?.let { put("valueInteger", FhirHelper.toFhir(it) ) }
        resource.valueString?.let { put("valueString", FhirHelper.toFhir(it) ) }
        resource.valueTime?.let { put("valueTime", FhirHelper.toFhir(it) ) }
        resource.valueUri?.let { put("valueUri", FhirHelper.toFhir(it) ) }
        // A present but empty group list still writes "group": []. Groups whose mapper returns
        // null are dropped, so the array can be shorter than the list: three groups with one
        // mapped to null give two elements.
        resource.group?.let { array ->
          put(
            "group",
            buildJsonArray {
              array.forEach { item ->
                CuraQuestionnaireResponse_GroupMapper.mapToFhir(item)?.let { add(it) }
              }
            }
          )
        }
      }
    }
  }
}
