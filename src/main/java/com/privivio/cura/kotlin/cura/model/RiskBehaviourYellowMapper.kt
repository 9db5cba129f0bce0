/*
 * Converts RiskBehaviourYellow to and from FHIR-style JSON, where each text field travels as an
 * extension entry keyed by a url under the yellowBehaviour profile. mapJson reads the id and looks
 * up the actions and signs extensions by their url, while mapToFhir writes them back as
 * valueString entries. Both directions return null for null input.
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

internal class RiskBehaviourYellowMapper {
    companion object : BaseElementMapper<RiskBehaviourYellow> {
        override fun mapJsonList(list: List<JsonElement>?, map: Map<String, JsonElement>): List<RiskBehaviourYellow>? {
            // Adds nothing of its own and relies on the BaseElementMapper default.
            return super.mapJsonList(list, map)
        }

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): RiskBehaviourYellow? {
            if (jsonResource == null) return null

            // extArr is null when the resource has no extension key, and it is then passed as null
            // to each lookup below.
            val extArr = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            return RiskBehaviourYellow(
                id = id,

                actions = StringMapper.mapJson(JsonHelper.findJsonObject(extArr, "url", "http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour/actions")?.jsonObject),
                signs = StringMapper.mapJson(JsonHelper.findJsonObject(extArr, "url", "http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour/signs")?.jsonObject),
            )
        }

        override fun mapToFhir(resource: RiskBehaviourYellow?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // A null id is left out of the object entirely rather than written as JSON null.
                resource.id?.let { put("id", it) }

                // The extension array is written even when both fields are null, leaving it empty;
                // signs are added before actions.
                putJsonArray("extension") {
                    resource.signs?.let { addJsonObject {
                        put("url", "http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour/signs")
                        put("valueString", it)
                    }}
                    resource.actions?.let { addJsonObject {
                        put("url", "http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour/actions")
                        put("valueString", it)
                    }}
                }
            }
        }
    }
}
