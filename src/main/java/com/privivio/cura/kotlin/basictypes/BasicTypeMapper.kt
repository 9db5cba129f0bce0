/*
 * Declares how JSON becomes typed values; the default list mapping reuses the single-item
 * overloads and drops null results.
 */
package com.privivio.cura.kotlin.basictypes

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

interface BasicTypeMapper<T> {
    fun mapJson(jsonElement: JsonElement?) : T?
    fun mapJson(jsonObject: JsonObject?) : T?
    fun mapJsonList(jsonListElements : List<JsonElement>?): List<T>? {
        // Primitives use the element overload and everything else goes through jsonObject, which
        // throws for a nested array; a null list yields null.
        return jsonListElements?.mapNotNull { element ->
            if (element is JsonPrimitive)
                mapJson(element)
            else
                mapJson(element.jsonObject)
        }
    }
}
