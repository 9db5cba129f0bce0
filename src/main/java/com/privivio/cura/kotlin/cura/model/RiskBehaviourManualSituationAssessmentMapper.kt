/*
 * Converts a manual situation assessment between its model object and a JSON element whose fields
 * sit in an extension array, each marked by its url. mapJson reads the situation, assessment and
 * primary extensions, all required, and mapToFhir writes them back with an optional id. Both
 * functions are stateless and live on the companion object, so there is no shared state and no
 * call order to keep.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

internal class RiskBehaviourManualSituationAssessmentMapper {
  /**
   * The companion object itself implements BaseElementMapper, so callers use the class name as the
   * mapper instance.
   */
  internal companion object : BaseElementMapper<RiskBehaviourManualSituationAssessment> {
    override fun mapJson(
      jsonResource: JsonObject?,
      includes: Map<String, JsonElement>,
    ): RiskBehaviourManualSituationAssessment? {
      // A null resource maps to null instead of failing; missing fields inside a present resource
      // are handled below.
      if (jsonResource == null) return null
      val extensions = jsonResource["extension"]?.jsonArray
      // The id is read first so each required-field error below can name the resource it came
      // from.
      val id = JsonModelHelper.getIdAsString(jsonResource)

      // The valueCode of the matching extension is turned into a RiskBehaviourColorValueSet. If
      // that gives null, CuraInvalidEntityHandler is asked for a substitute, and a
      // PlatformServiceException is thrown only when it also returns null. The cast binds to the
      // parenthesised fallback, so it applies only to the handler's result.
      val assessment =
        RiskBehaviourColorValueSet.get(
          JsonHelper.findJsonObject(
            extensions,
            "url",
            "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/assessment",
          )?.jsonObject?.get("valueCode")?.jsonPrimitive?.content,
        )
          ?: (
            CuraInvalidEntityHandler.handleRequiredFieldMissing(
              "RiskBehaviourManualSituationAssessment",
              "assessment",
            )
              ?: throw PlatformServiceException(
                "Required value for field: RiskBehaviourManualSituationAssessment.assessment of type: ${RiskBehaviourColorValueSet::class.simpleName} not found for resource: $id",
              )
            ) as RiskBehaviourColorValueSet

      // Primary follows the same required-field pattern, but BooleanMapper is given the whole
      // extension object rather than an extracted primitive.
      val primary =
        BooleanMapper.mapJson(
          JsonHelper.findJsonObject(
            extensions,
            "url",
            "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/primary",
          )?.jsonObject,
        )
          ?: (
            CuraInvalidEntityHandler.handleRequiredFieldMissing(
              "RiskBehaviourManualSituationAssessment",
              "primary",
            )
              ?: throw PlatformServiceException(
                "Required value for field: RiskBehaviourManualSituationAssessment.primary of type: ${Boolean::class.simpleName} not found for resource: $id",
              )
            ) as Boolean

      // Situation also follows that pattern, with StringMapper receiving the whole extension
      // object.
      val situation =
        StringMapper.mapJson(
          JsonHelper.findJsonObject(
            extensions,
            "url",
            "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/situation",
          )?.jsonObject,
        )
          ?: (
            CuraInvalidEntityHandler.handleRequiredFieldMissing(
              "RiskBehaviourManualSituationAssessment",
              "situation",
            )
              ?: throw PlatformServiceException(
                "Required value for field: RiskBehaviourManualSituationAssessment.situation of type: ${String::class.simpleName} not found for resource: $id",
              )
            ) as String

      return RiskBehaviourManualSituationAssessment(
        id = id,
        assessment = assessment,
        primary = primary,
        situation = situation,
      )
    }

    override fun mapToFhir(resource: RiskBehaviourManualSituationAssessment?): JsonObject? {
      if (resource == null) {
        return null
      }
      // Extensions are written as situation, assessment, primary, but mapJson finds each one by
      // url, so reading them back does not depend on this order.
      return buildJsonObject {
        // The id is written only when set, while each of the three extensions is always added.
        resource.id?.let { put("id", it) }
        putJsonArray("extension") {
          add(
            buildJsonObject {
              put("url", "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/situation")
              put("valueString", resource.situation)
            },
          )
          add(
            buildJsonObject {
              put("url", "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/assessment")
              // FhirHelper.toFhir receives this builder, so it writes the value into the same
              // extension object as the url.
              FhirHelper.toFhir(this, resource.assessment)
            },
          )
          add(
            buildJsonObject {
              put("url", "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/primary")
              FhirHelper.toFhir(this, resource.primary)
            },
          )
        }
      }
    }
  }
}
