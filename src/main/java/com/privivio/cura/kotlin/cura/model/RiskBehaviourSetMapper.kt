/*
 * Converts RiskBehaviourSet to and from a JSON resource whose colour behaviours sit as entries in
 * an "extension" array, each tagged by a "url" value. Reading finds each entry by its url and
 * hands it to the matching colour mapper; writing asks each colour mapper for its object and
 * copies its keys beside the url. Both directions return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class RiskBehaviourSetMapper {
    companion object : BaseElementMapper<RiskBehaviourSet> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): RiskBehaviourSet? {
            // Null input gives null, not an empty set.
            if(jsonResource==null) return null

            val root = jsonResource.get("extension")?.jsonArray

            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Array order is irrelevant on read because each colour is looked up by url; a null
            // lookup result reaches the colour mapper as null.
            val greenBehaviour = JsonHelper.findJsonObject(root, "url", "http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour")?.jsonObject
            val redBehaviour = JsonHelper.findJsonObject(root, "url", "http://curafhir.dk/x/RiskBehaviourSet/redBehaviour")?.jsonObject
            val yellowBehaviour = JsonHelper.findJsonObject(root, "url", "http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour")?.jsonObject

            // The includes map passes unchanged to each colour mapper.
            return RiskBehaviourSet(
                id = id,
                greenBehaviour = RiskBehaviourGreenMapper.mapJson(greenBehaviour, includes),
                redBehaviour = RiskBehaviourRedMapper.mapJson(redBehaviour, includes),
                yellowBehaviour = RiskBehaviourYellowMapper.mapJson(yellowBehaviour, includes)
            )
        }

        override fun mapToFhir(resource: RiskBehaviourSet?): JsonObject? {
            if(resource==null) return null
            val obj = buildJsonObject {
                resource.id?.let { put("id", it) }

                // Entries are written green, yellow, red, unlike the field order; absent colours
                // are skipped, so the array can be empty but is always put.
                val extensionArray = buildJsonArray {

                    resource.greenBehaviour?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour")
                            // Keys from the colour mapper are copied after url, so a url key in
                            // its output would replace the one just put.
                            RiskBehaviourGreenMapper.mapToFhir(it)?.entries?.forEach { entry -> put(entry.key, entry.value) }
                        })
                    }
                    resource.yellowBehaviour?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour")
                            RiskBehaviourYellowMapper.mapToFhir(it)?.entries?.forEach { entry -> put(entry.key, entry.value) }
                        })
                    }
                    resource.redBehaviour?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/RiskBehaviourSet/redBehaviour")
                            RiskBehaviourRedMapper.mapToFhir(it)?.entries?.forEach { entry -> put(entry.key, entry.value) }
                        })
                    }
                }

                put("extension", extensionArray)

            }
            return obj
        }
    }
}
