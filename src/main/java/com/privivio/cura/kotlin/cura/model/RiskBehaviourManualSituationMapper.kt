/*
 * Converts a manual risk-behaviour situation between its model object and a JSON element carrying
 * an extension array. The required situation text is read and written as a valueString extension.
 * The optional behaviour set is handed to RiskBehaviourSetMapper in both directions, with includes
 * passed through when reading. Both functions are stateless and sit on the companion object that
 * implements BaseElementMapper.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

internal class RiskBehaviourManualSituationMapper {
  internal companion object : BaseElementMapper<RiskBehaviourManualSituation> {
    override fun mapJson(
      jsonResource: JsonObject?,
      includes: Map<String, JsonElement>,
    ): RiskBehaviourManualSituation? {
      if (jsonResource == null) {
        return null
      }
      val extensions = jsonResource["extension"]?.jsonArray
      val id = JsonModelHelper.getIdAsString(jsonResource)

      // A missing situation first goes to CuraInvalidEntityHandler; a PlatformServiceException
      // follows only if it returns null, and a non-null substitute is cast to String.
      val situation =
        StringMapper.mapJson(
          JsonHelper.findJsonObject(
            extensions,
            "url",
            "http://curafhir.dk/x/RiskBehaviourProfile/manualSituation/situation",
          )?.jsonObject,
        )
          ?: (
            CuraInvalidEntityHandler.handleRequiredFieldMissing(
              "RiskBehaviourManualSituation",
              "situation",
            )
              ?: throw PlatformServiceException(
                "Required value for field: RiskBehaviourManualSituation.situation of type: ${String::class.simpleName} not found for resource: $id",
              )
            ) as String

      // Behaviours has no required-field fallback, so whatever RiskBehaviourSetMapper returns,
      // null included, is stored directly.
      val behaviours =
        RiskBehaviourSetMapper.mapJson(
          JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/RiskBehaviourSet")?.jsonObject,
          includes,
        )

      return RiskBehaviourManualSituation(id, situation, behaviours)
    }

    override fun mapToFhir(resource: RiskBehaviourManualSituation?): JsonObject? {
      if (resource == null) {
        return null
      }
      return buildJsonObject {
        resource.id?.let { put("id", it) }
        putJsonArray("extension") {
          add(
            buildJsonObject {
              put("url", "http://curafhir.dk/x/RiskBehaviourProfile/manualSituation/situation")
              put("valueString", resource.situation)
            },
          )
          // When behaviours is null, no RiskBehaviourSet extension is written at all.
          resource.behaviours?.let {
            add(
              buildJsonObject {
                put("url", "http://curafhir.dk/x/RiskBehaviourSet")
                // The nested mapper's output entries are copied into this extension object after
                // the url, which flattens the set into the extension. A null result leaves only
                // the url.
                RiskBehaviourSetMapper.mapToFhir(it)?.entries?.forEach { (key, element) ->
                  put(key, element)
                }
              },
            )
          }
        }
      }
    }
  }
}
