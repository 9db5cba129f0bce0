/*
 * Converts between the JSON form of a value set compose include and CuraValueSet.ComposeInclude,
 * in both directions, through a companion object that implements BaseResourceMapper. Reading pulls
 * id, system and version, and hands the nested concept and filter arrays to their own mappers
 * along with the same includes map. Writing rebuilds the same keys. The system field is the one
 * required field: mapJson enforces it, and mapToFhir always writes it.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

class CuraValueSet_ComposeIncludeMapper {
companion object : BaseResourceMapper<CuraValueSet.ComposeInclude> {

override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraValueSet.ComposeInclude? {
    if(jsonResource == null) {
        return null
    }

    val id = JsonModelHelper.getIdAsString(jsonResource)

    // If UriMapper yields null, system falls back to CoreInvalidEntityHandler's result, and only
    // if that is also null does the build fail with a PlatformServiceException naming the id. An
    // absent concept or filter key gives a null list, but a present non-array value makes
    // jsonArray throw.
    val resource = CuraValueSet.ComposeInclude(
        id = id,
        system = UriMapper.mapJson(jsonResource["system"])
            ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraValueSet.ComposeInclude", "system") as Uri?
            ?: throw PlatformServiceException("Required value for field: CuraValueSet.ComposeInclude.system of type: ${Uri::class.simpleName} not found for resource: $id"),
        concept = CuraValueSet_ComposeIncludeConceptMapper.mapJsonList(jsonResource["concept"]?.jsonArray?.toList(), includes),
        filter = CuraValueSet_ComposeIncludeFilterMapper.mapJsonList(jsonResource["filter"]?.jsonArray?.toList(), includes),
        version = StringMapper.mapJson(jsonResource["version"]),
    )

    return resource
}

override fun mapToFhir(resource: CuraValueSet.ComposeInclude?): JsonObject? {
    resource?:return null

    return buildJsonObject {

        resource.id?.let { put("id", it) }

        // Written unconditionally, so the output always carries a system key, matching the
        // required check in mapJson.
        put("system", FhirHelper.toFhir(resource.system))

        resource.version?.let { put("version", FhirHelper.toFhir(it)) }

        // A non-null but empty concept list still writes an empty array, and items whose mapping
        // returns null are dropped rather than written as JSON null.
        resource.concept?.let { concept ->
            put("concept", buildJsonArray {
                concept.forEach {
                    val conceptItem = CuraValueSet_ComposeIncludeConceptMapper.mapToFhir(it)
                    conceptItem?.let { add(it) }
                }
            })
        }

        // Same rule as concept: a null list omits the key, and any non-null list writes an array,
        // possibly shorter than the list.
        resource.filter?.let { filter ->
            put("filter", buildJsonArray {
                filter.forEach {
                    val filterItem = CuraValueSet_ComposeIncludeFilterMapper.mapToFhir(it)
                    filterItem?.let { add(it) }
                }
            })
        }
    }
}

/**
 * These three overrides forward unchanged to BaseResourceMapper's default implementations and add
 * no behaviour of their own.
 */
override fun map(element: JsonElement, includes: Map<String, JsonElement>): CuraValueSet.ComposeInclude? {
    return super.map(element, includes)
}

override fun mapJsonList(
    list: List<JsonElement>?,
    includes: Map<String, JsonElement>,
): List<CuraValueSet.ComposeInclude>? {
    return super.mapJsonList(list, includes)
}

override fun mapList(
    list: List<JsonElement>,
    includes: Map<String, JsonElement>,
): List<CuraValueSet.ComposeInclude> {
    return super.mapList(list, includes)
}
}
}
