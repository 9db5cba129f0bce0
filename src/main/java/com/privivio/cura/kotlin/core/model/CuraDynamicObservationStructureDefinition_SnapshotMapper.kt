/*
 * Converts between a JSON object and the Snapshot model in both directions, and Snapshot holds
 * only an id and a required list of element definitions. Each element is handed to
 * ElementDefinitionMapper, and mapJson passes its includes map through to it unchanged. mapToFhir
 * rebuilds the element array from the mapped items.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.core.model.CuraDynamicObservationStructureDefinition.Snapshot
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.add

public class CuraDynamicObservationStructureDefinition_SnapshotMapper {
    public companion object:BaseResourceMapper<Snapshot>{
        override fun mapJson(jsonResource:JsonObject?, includes:Map<String, JsonElement>):Snapshot? {
            if (jsonResource == null) {
                return null
            }

            val id = JsonModelHelper.getIdAsString(jsonResource)
            // If the element key is absent, a null list goes to the element mapper. If the key
            // holds something other than a JSON array, the jsonArray accessor throws
            // IllegalArgumentException before the handler is reached.
            return Snapshot(
                id,
                (ElementDefinitionMapper.mapJsonList(jsonResource.get("element")?.jsonArray?.toList(), includes)) ?: run {
                    // Ask the invalid-entity handler for a fallback; fail when it has none
                    val handler: InvalidEntityHandler = CoreInvalidEntityHandler
                    // Because of type erasure, the cast only checks at runtime that the handler
                    // returned a List. The element types are not checked, which is why the
                    // unchecked warning is suppressed.
                    @Suppress("UNCHECKED_CAST")
                    handler.handleRequiredFieldMissing(
                        "CuraDynamicObservationStructureDefinition.Snapshot",
                        "element"
                    ) as List<ElementDefinition>? ?: throw PlatformServiceException(
                        "Required value for field: CuraDynamicObservationStructureDefinition.Snapshot.element of type: " +
                            List::class.simpleName + " not found for resource: " + id.toString()
                    )
                }
            )
        }

        override fun mapToFhir(resource:Snapshot?):JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {

                resource.id?.let { it -> put("id", it) }
                // Elements for which ElementDefinitionMapper.mapToFhir returns null are dropped,
                // so the array can be shorter than the list. For example, three elements with one
                // null result give an array of two. An empty list still writes "element": [].
                put("element",
                buildJsonArray {
                    
                    (resource.element
                        .mapNotNull { it -> ElementDefinitionMapper.mapToFhir(it) })
                        .forEach { add(it) } }
                )
            }
        }
    }

}
