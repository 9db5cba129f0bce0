/*
 * Converts the JSON form of a value set compose include into ValueSet.ComposeInclude and back.
 * mapJson requires system, reads version directly and hands the concept and filter arrays to their
 * own mappers together with the same includes map. mapToFhir walks the same structure in reverse
 * and calls those mappers element by element. A null input gives a null result in both directions.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Mapper for the core model [ValueSet.ComposeInclude]
 */
public class ValueSet_ComposeIncludeMapper {

    public companion object: BaseResourceMapper<ValueSet.ComposeInclude> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): ValueSet.ComposeInclude? =
            if (jsonResource == null) {
                null
            } else {
                // system is the only required field here. When the "concept" or "filter" key is
                // absent, null is passed to mapJsonList. When such a key is present but is not a
                // JSON array, jsonArray throws IllegalArgumentException.
                val id = jsonResource.getIdAsString()
                // A missing system is first offered to the invalid entity handler, then reported as an error
                val output = ValueSet.ComposeInclude(
                    id = id,
                    system = UriMapper.mapJson(jsonResource["system"])
                        ?: (CoreInvalidEntityHandler.handleRequiredFieldMissing("ValueSet.ComposeInclude", "system") as Uri?)
                        ?: throw PlatformServiceException("Required value for field: ValueSet.ComposeInclude.system of type: ${Uri::class.simpleName} not found for resource: $id"),
                    concept = ValueSet_ComposeIncludeConceptMapper.mapJsonList(jsonResource["concept"]?.jsonArray?.toList(), includes),
                    filter = ValueSet_ComposeIncludeFilterMapper.mapJsonList(jsonResource["filter"]?.jsonArray?.toList(), includes),
                    version = StringMapper.mapJson(jsonResource["version"])
                )
                output
            }



        override fun mapToFhir(resource: ValueSet.ComposeInclude?): JsonObject? =
            if (resource == null) {
                null
            } else {
                buildJsonObject {
                    resource.id?.let { put("id", it) }
                    // system is written without a null check. mapJson only builds an include once
                    // a system has been found or supplied by the handler.
                    put("system", resource.system.toFhir())
                    resource.version?.let { put("version", it.toFhir()) }
                    // A null list leaves the key out, while an empty list still writes it. For
                    // example, concept = emptyList() produces "concept": [].
                    resource.concept?.let {
                        putJsonArray("concept") {
                            // An element whose mapping returns null is skipped rather than added,
                            // so the array can be shorter than the list.
                            it.forEach { elem -> ValueSet_ComposeIncludeConceptMapper.mapToFhir(elem)?.let { json -> add(json) } }
                        }
                    }
                    // filter follows the same rules as concept: a null list omits the key, and
                    // null mapping results are dropped.
                    resource.filter?.let {
                        putJsonArray("filter") {
                            it.forEach { elem -> ValueSet_ComposeIncludeFilterMapper.mapToFhir(elem)?.let { json -> add(json) } }
                        }
                    }
                }
            }
    }
}
