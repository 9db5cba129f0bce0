/*
 * Maps the differential part of a dynamic observation structure definition between JSON and the
 * model; its only required content is the element list. mapJson turns the element array into
 * ElementDefinition models and throws when neither the mapper nor CoreInvalidEntityHandler
 * supplies a list. mapToFhir writes the list back one element at a time.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

public class CuraDynamicObservationStructureDefinition_DifferentialMapper() {
    public companion object : BaseResourceMapper<CuraDynamicObservationStructureDefinition.Differential> {
        /**
         *  Creates a CuraDynamicObservationStructureDefinition_Differential resource from json.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraDynamicObservationStructureDefinition.Differential? {
            if (jsonResource == null) {
                return null
            }
            
            
            // The id is read first so the exception below can name it, and it may itself be null.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            
            // The plain let, rather than ?.let, means a missing element array still reaches
            // mapJsonList as null. The fallback chain starts only if that call yields null.
            val element = jsonResource["element"]?.jsonArray
                ?.toList()
                .let { ElementDefinitionMapper.mapJsonList(jsonListElements = it,includes = includes)}
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraDynamicObservationStructureDefinition.Differential", "element")
                ?: throw PlatformServiceException("Required value for field: CuraDynamicObservationStructureDefinition.Differential.element of type: ${List::class.simpleName} not found for resource: $id")
            
            return CuraDynamicObservationStructureDefinition.Differential(
                id = id, 
                element = element, 
            )
        }

        /**
         *  Creates the JSON representing CuraDynamicObservationStructureDefinition_Differential resource.
         */
        override fun mapToFhir(resource: CuraDynamicObservationStructureDefinition.Differential?): JsonObject? {
            if (resource == null) {
                return null
            }
            
            return buildJsonObject {
               resource.id?.let { put("id", it) }
               // element is non-null in the model, so the key is always written and an empty list
               // gives an empty array. Elements whose mapping returns null are dropped, so five
               // elements with one unmappable produce four entries.
               run {
                val r = resource.element
                put("element", buildJsonArray { r.forEach { ElementDefinitionMapper.mapToFhir(it)?.let { add(it) } }}) }
            }
        }
    }
}
