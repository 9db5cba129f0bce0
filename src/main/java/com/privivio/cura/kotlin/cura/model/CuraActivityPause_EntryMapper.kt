/*
 * Converts single entries of an activity pause between their model form and the JSON objects
 * inside the List resource's entry array. mapJson keeps the optional id as a plain string and
 * requires an item reference, falling back to CuraInvalidEntityHandler before throwing. mapToFhir
 * writes the id only when it is set and always writes the item.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class CuraActivityPause_EntryMapper {
    public companion object : BaseResourceMapper<CuraActivityPause.Entry> {
        /**
         * Returns null only for null input. The id is read before the item so that the exception
         * for a missing item can name it; if the entry has no id, the message shows null.
         */
        public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraActivityPause.Entry? {
            jsonResource ?: return null

            val idAsString: String? = JsonModelHelper.getIdAsString(jsonResource)
            var item: Reference<CuraGrantedProcedureRequest>? = CuraReferenceMapper.mapJson(jsonResource["item"]?.jsonObject, includes)
            if (item == null) {
                // The handler may supply a substitute reference; only when it returns null does
                // mapping throw.
                item = CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraActivityPause.Entry", "item")
                if (item == null) {
                    throw PlatformServiceException("Required value for field: CuraActivityPause.Entry.item of type: ${Reference::class.simpleName} not found for resource: ${idAsString}")
                }
            }

            return CuraActivityPause.Entry(
                id = idAsString, 
                item = item
                )
        }

        /**
         * Null input gives null. Unlike the resource id, the entry id is optional and is written
         * only when non-null, while item is written in every case.
         */
        public override fun mapToFhir(resource: CuraActivityPause.Entry?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                resource.id?.let { id -> put("id", id) }
                // Adding field item of type: Reference<CuraGrantedProcedureRequest>
                put("item", FhirHelper.toFhir(resource.item))
            }
        }
    }

}
