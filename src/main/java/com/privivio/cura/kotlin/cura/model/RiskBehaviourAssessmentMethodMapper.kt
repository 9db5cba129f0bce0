/*
 * Converts between RiskBehaviourAssessmentMethod and FHIR JSON, where each field is an entry in an
 * extension array that is identified by its url. mapJson finds entries by url and hands them to
 * CodingMapper and RiskBehaviourMethodSituationMapper. mapToFhir writes the same urls back, so
 * mapJson can read its output again.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class RiskBehaviourAssessmentMethodMapper {
  companion object : BaseElementMapper<RiskBehaviourAssessmentMethod> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): RiskBehaviourAssessmentMethod? {
      jsonResource?.let {
        val extension = it["extension"]?.jsonArray
        val id = JsonModelHelper.getIdAsString(jsonResource)
        // The method comes from the valueCoding of the entry whose url ends in /method. Failing
        // that, it comes from the handler's substitute; failing both, an exception naming the
        // resource id is thrown.
        return RiskBehaviourAssessmentMethod(
            id = id,
            method = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/method")
                ?.jsonObject?.get("valueCoding")?.jsonObject, includes)
                // A missing required method is delegated to the invalid entity handler, which may supply a substitute
                ?: (CuraInvalidEntityHandler as InvalidEntityHandler).handleRequiredFieldMissing("RiskBehaviourAssessmentMethod", "method") as Coding?
                ?: throw PlatformServiceException("Required value for field: RiskBehaviourAssessmentMethod.method of type: ${Coding::class.simpleName} not found for resource: ${id.toString()}"),
            methodSituation = RiskBehaviourMethodSituationMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/methodSituation"), includes)
        )
      }
      // Reached only when jsonResource is null.
      return null
    }

    override fun mapToFhir(resource: RiskBehaviourAssessmentMethod?): JsonObject? {
      resource?.let {
        return buildJsonObject {
          // The id is written only when it is set, so an element without an id serializes with no
          // id key.
          resource.id?.let { id -> put("id", id) }
          putJsonArray("extension") {
            // The method entry is always written first; if CodingMapper returns null, the entry
            // holds only the url.
            addJsonObject {
              put("url", "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/method")
              CodingMapper.mapToFhir(resource.method)?.let { coding ->
                put("valueCoding", coding)
              }
            }
            // Each situation becomes its own extension entry, in list order; a null list adds no
            // entries.
            resource.methodSituation?.forEach { situation ->
              addJsonObject {
                put("url", "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/methodSituation")
                RiskBehaviourMethodSituationMapper.mapToFhir(situation)?.let { obj ->
                  for ((key, value) in obj) {
                    put(key, value)
                  }
                }
              }
            }
          }
        }
      }
      // Null input yields null, as in mapJson.
      return null
    }
  }
}
