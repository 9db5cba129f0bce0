/*
 * Declares a two-way mapper between a type T and FHIR JSON objects. List mapping reuses mapJson
 * for each element and drops null results.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

interface BaseElementMapper<T> {

    fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): T?

    @Throws(PlatformServiceException::class)
    fun mapToFhir(resource: T?): JsonObject?

    fun mapJsonList(jsonListElements: List<JsonElement>?, includes: Map<String, JsonElement>): List<T>? {
        // A null list gives null, and jsonObject throws on any element that is not a JSON object.
        return jsonListElements?.mapNotNull { mapJson(it.jsonObject, includes) }
    }
}
