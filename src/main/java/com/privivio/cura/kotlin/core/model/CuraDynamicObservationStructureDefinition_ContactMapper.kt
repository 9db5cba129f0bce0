/*
 * Maps the contact part of a dynamic observation structure definition between JSON and the model.
 * Every field is optional: mapJson never throws for a missing value, and mapToFhir leaves out any
 * key whose value is null.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

public class CuraDynamicObservationStructureDefinition_ContactMapper() {
    public companion object : BaseResourceMapper<CuraDynamicObservationStructureDefinition.Contact> {
        /**
         *  Creates a CuraDynamicObservationStructureDefinition_Contact resource from json.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraDynamicObservationStructureDefinition.Contact? {
            if (jsonResource == null) {
                return null
            }
            
            
            // The id is read as a plain string and may be null; unlike the resource mappers, no
            // exception is raised when it is missing.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            
            val name = StringMapper.mapJson(jsonResource["name"])
            
            // When telecom is absent, null rather than an empty list is handed to mapJsonList, so
            // the result depends on how that mapper treats null.
            val telecom = CuraContactPointMapper.mapJsonList(jsonListElements = jsonResource["telecom"]?.jsonArray?.toList(), includes = includes)
            
            return CuraDynamicObservationStructureDefinition.Contact(
                id = id, 
                name = name, 
                telecom = telecom, 
            )
        }

        /**
         *  Creates the JSON representing CuraDynamicObservationStructureDefinition_Contact resource.
         */
        override fun mapToFhir(resource: CuraDynamicObservationStructureDefinition.Contact?): JsonObject? {
            if (resource == null) {
                return null
            }
            
            return buildJsonObject {
               // The id is written as the stored string, without the helper conversion that is
               // applied to name.
               resource.id?.let { put("id", it) }
               resource.name?.let{put("name", FhirHelper.toFhir(it))}
               // Entries whose mapping returns null are dropped, so three contact points with one
               // unmappable give a two-entry array. An empty list still writes an empty telecom
               // array, while a null list omits the key.
               resource.telecom?.let { r -> put("telecom", buildJsonArray { r.forEach { CuraContactPointMapper.mapToFhir(it)?.let { add(it) } }})}
            }
        }
    }
}
