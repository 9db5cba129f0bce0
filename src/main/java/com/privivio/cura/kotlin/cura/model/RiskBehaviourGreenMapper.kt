/*
 * Converts RiskBehaviourGreen to and from FHIR JSON, where signs and actions travel as string
 * extensions keyed by the profile url plus a suffix. mapJson reads the id and finds each extension
 * by url, and mapToFhir writes them back under the same urls, so the two must change together.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class RiskBehaviourGreenMapper {
    companion object : BaseElementMapper<RiskBehaviourGreen> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): RiskBehaviourGreen? {
            // Null input gives null rather than an empty record.
            if (jsonResource == null) return null

            // Null when the resource has no "extension" key; jsonArray throws if that key holds a
            // non-array value.
            val extContainer = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // The match is on the full "url" value, the profile base followed by "/signs".
            val signs = JsonHelper.findJsonObject(extContainer, "url", "${RiskBehaviourGreen.fhirProfile}/signs")
            val actions = JsonHelper.findJsonObject(extContainer, "url", "${RiskBehaviourGreen.fhirProfile}/actions")

            return RiskBehaviourGreen(
                id = id,
                actions = StringMapper.mapJson(actions?.jsonObject),
                signs = StringMapper.mapJson(signs?.jsonObject)
            )

        }

        override fun mapJsonList(list: List<JsonElement>?, map: Map<String, JsonElement>): List<RiskBehaviourGreen>? {
            // Only delegates to the interface's default implementation.
            return super.mapJsonList(list, map)
        }

        override fun mapToFhir(resource: RiskBehaviourGreen?): JsonObject? {
            if (resource == null) return null
            val obj = buildJsonObject {
                // Id is written only when set, so a new resource is sent without one.
                resource.id?.let { put("id", it) }

                // The array is always written, and is left empty when both texts are null.
                putJsonArray("extension") {
                    // Signs are added before actions, and a null field adds no entry rather than a
                    // null valueString.
                    resource.signs?.let { signs ->
                        addJsonObject {
                            put("url", "${RiskBehaviourGreen.fhirProfile}/signs")
                            put("valueString", signs)
                        }
                    }
                    resource.actions?.let { actions ->
                        addJsonObject {
                            put("url", "${RiskBehaviourGreen.fhirProfile}/actions")
                            put("valueString", actions)
                        }
                    }
                }
            }
            return obj
        }

    }
}
