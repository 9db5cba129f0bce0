/*
 * Maps a value set compose between JSON and CuraValueSet.Compose, which holds only an id and a
 * list of includes. Each include is read and written through CuraValueSet_ComposeIncludeMapper,
 * and mapJson passes its includes map on to that mapper.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

class CuraValueSet_ComposeMapper {
companion object : BaseResourceMapper<CuraValueSet.Compose> {

override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraValueSet.Compose? {
    if(jsonResource == null) {
        return null
    }

    val id = JsonModelHelper.getIdAsString(jsonResource)

    // An absent include key gives a null list. Each include goes through the include mapper's
    // required-system handling, so a missing system there can raise PlatformServiceException while
    // this compose is being read.
    return CuraValueSet.Compose(
        id = id,
        include = CuraValueSet_ComposeIncludeMapper.mapJsonList(jsonResource["include"]?.jsonArray?.toList(), includes),
    )
}

override fun mapToFhir(resource: CuraValueSet.Compose?): JsonObject? {
    resource?:return null

    return buildJsonObject {

        resource.id?.let { put("id", it) }

        // A null include list omits the key. Includes mapped to null are skipped, so the written
        // array can be shorter than the list.
        resource.include?.let { include ->
            put("include", buildJsonArray {
                include.forEach {
                    val includeItem = CuraValueSet_ComposeIncludeMapper.mapToFhir(it)
                    includeItem?.let { add(it) }
                }
            })
        }
    }
}

/**
 * These overrides only forward to BaseResourceMapper's defaults.
 */
override fun map(element: JsonElement, includes: Map<String, JsonElement>): CuraValueSet.Compose? {
    return super.map(element, includes)
}

override fun mapJsonList(
    list: List<JsonElement>?,
    includes: Map<String, JsonElement>,
): List<CuraValueSet.Compose>? {
    return super.mapJsonList(list, includes)
}

override fun mapList(
    list: List<JsonElement>,
    includes: Map<String, JsonElement>,
): List<CuraValueSet.Compose> {
    return super.mapList(list, includes)
}
}
}
