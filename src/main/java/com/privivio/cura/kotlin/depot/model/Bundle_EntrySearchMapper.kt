/*
 * Converts a Bundle.EntrySearch between JSON and the EntrySearch model. Mode and score are both
 * optional: mapJson never consults DepotInvalidEntityHandler or throws over a missing field, and
 * mapToFhir leaves out null values.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.depot.model.Bundle.EntrySearch
import com.privivio.cura.kotlin.valuesets.dstu2.SearchEntryModeEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Bundle_EntrySearchMapper {
    companion object : BaseResourceMapper<EntrySearch> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): EntrySearch? {
            if (jsonResource == null) return null
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Mode is looked up by the text content of the element, and an absent key passes null
            // to get. A mode that is an array or object throws from jsonPrimitive.
            return EntrySearch(
                id = id?.toString(),
                
                mode = SearchEntryModeEnum.get(jsonResource["mode"]?.jsonPrimitive?.content),
                score = DoubleMapper.mapJson(jsonResource["score"]),

            )
        }

        override fun mapToFhir(resource: EntrySearch?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {

                resource.id?.let { put("id", it) }
                
                resource.mode?.let { put("mode", it.toFhir()) }

                // Score is converted to Double before toFhir is called, so the Double form of
                // toFhir is the one used.
                resource.score?.let { put("score", it.toDouble().toFhir()) }

            }
        }
    }
}
