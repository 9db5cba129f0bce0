/*
 * Finds objects in a JSON array by matching one key's primitive content against a string, and
 * reads string fields from the match. The list, first-match and string lookups share that matching
 * rule, and a null array yields null.
 */
package com.privivio.cura.kotlin.basictypes

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Helper class for JsonElements
 */
class JsonHelper {
    companion object {
        fun findJsonElementList(jsonArray: JsonArray?, key: String, value: String): List<JsonElement>? {
            // jsonObject throws for an element that is not an object, and jsonPrimitive throws
            // when the key holds an object or array; a missing key never matches.
            return jsonArray?.filter { jsonElement ->
                val requestedKey = jsonElement.jsonObject[key]
                val requestedValue = requestedKey?.jsonPrimitive?.content
                requestedValue == value
            }
        }

        fun findJsonObjectList(jsonArray: JsonArray?, key: String, value: String): List<JsonObject>? {
            return findJsonElementList(jsonArray, key, value)?.map { it.jsonObject }
        }

        fun findJsonObject(jsonArray: JsonArray?, key: String, value: String): JsonObject? {
            return jsonArray?.firstOrNull { jsonElement ->
                val requestedKey = jsonElement.jsonObject[key]
                val requestedValue = requestedKey?.jsonPrimitive?.content
                requestedValue == value
            }?.jsonObject
        }

        fun findStringValue(jsonArray: JsonArray?, key: String, value: String, item: String): String? {
            // Returns null when no element matches or when the matched object lacks the item
            // field.
            return (findJsonObject(jsonArray, key, value)?.get(item)?.jsonPrimitive?.content)
        }

        fun getStringValue(jsonObject: JsonElement?, key: String): String? {
            return jsonObject?.jsonObject?.get(key)?.jsonPrimitive?.content
        }

        // Extension forms of the lookups above, as the mappers call them on an extension array.
        @JvmName("findJsonObjectListIn")
        fun JsonArray?.findJsonObjectList(key: String, value: String): List<JsonObject>? = findJsonObjectList(this, key, value)

        /**
         * Its own JVM name keeps it from clashing with the static findJsonObject, which has the
         * same JVM parameters once the receiver becomes the first argument.
         */
        @JvmName("findJsonObjectIn")
        fun JsonArray?.findJsonObject(key: String, value: String): JsonObject? = findJsonObject(this, key, value)
    }
}
