/*
 * Adds entry points that take raw JsonElements, cast them to JsonObject and hand them to mapJson.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Base mapper for mapping from and to Fhir resources.
 *
 */
interface BaseResourceMapper<T> : BaseElementMapper<T> {
    fun mapList(resources: List<JsonElement>, includes: Map<String, JsonElement>): List<T> {
        // The cast throws for an element that is not an object, and null results are dropped, so
        // the output can be shorter than the input.
        return resources.mapNotNull { mapJson(it as JsonObject, includes) }
    }

    fun map(resource: JsonElement, includes: Map<String, JsonElement>): T? {
        return mapJson(resource as JsonObject, includes)
    }
}
