/*
 * Converts a red risk behaviour between the model object and a FHIR-style JSON resource. Its
 * free-text fields sit in an extension array, each entry tagged by a url under the redBehaviour
 * profile. mapJson reads the id and both extensions, and mapToFhir writes them back, so both sides
 * must use the same url strings.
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

class RiskBehaviourRedMapper {
    companion object: BaseElementMapper<RiskBehaviourRed> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>) : RiskBehaviourRed? {
            if (jsonResource == null) return null

            // A missing extension key gives a null array, which is passed to the lookup unchanged.
            val extensionArray = jsonResource["extension"]?.jsonArray

            // Entries are matched by url, not by position, so the order in which mapToFhir writes
            // them does not matter here.
            return RiskBehaviourRed(
                JsonModelHelper.getIdAsString(jsonResource),
                StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/RiskBehaviourSet/redBehaviour/actions")?.jsonObject),
                StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/RiskBehaviourSet/redBehaviour/signs")?.jsonObject)
            )
        }

        override fun mapToFhir(resource: RiskBehaviourRed?) : JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // A null id is left out rather than written as JSON null.
                resource.id?.let { id -> put("id", id) }

                // The array is always written, even when it is empty: RiskBehaviourRed(id = "7")
                // gives {"id":"7","extension":[]}.
                putJsonArray("extension") {

                    resource.signs?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/RiskBehaviourSet/redBehaviour/signs")
                            put("valueString", it)
                        }
                    }

                    resource.actions?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/RiskBehaviourSet/redBehaviour/actions")
                            put("valueString", it)
                        }
                    }
                }

            }
        }
    }
}
