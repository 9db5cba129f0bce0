/*
 * Turns the JSON text of a search bundle into a SearchResult. getResources parses the text and
 * reads its entry array. It splits the entries by search.mode into matched resources and included
 * resources, and keys the includes by their id. decodeIdsFromList handles the simpler case of a
 * JSON array of id strings.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.SearchResult
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ResourceBundleHelper<X : Entity> {
    /**
     * True only when entry.search.mode is present and equals value, so an entry without search or
     * mode never matches.
     */
    private fun matchSearchMode(jsonObject: JsonElement, value: String): Boolean {
        val searchMode =
            jsonObject.jsonObject["search"]?.jsonObject
                ?.get("mode")
                ?.jsonPrimitive
                ?.content
        return searchMode == value
    }

    @Throws(PlatformServiceException::class)
    private fun filterResources(jsonResources: List<JsonElement>, value: String): Set<JsonElement> {
        // Unwraps each kept entry to its resource. toSet collapses resources with equal JSON
        // content.
        return jsonResources.filter {
            matchSearchMode(it, value)
        }.map {
            it.jsonObject["resource"]
                ?: throw PlatformServiceException(
                    "Required value for field: resource of type: ${JsonElement::class.simpleName} not found for resource: null"
                )
        }.toSet()
    }

    /**
     * @param resourceString Json string from outcome of search operation
     *
     * @return SearchResult with the matched resources and the included resources by id
     */
    @Throws(PlatformServiceException::class)
    fun getResources(resourceString: String?): SearchResult {
        // A bundle with no entry array gives empty match and include lists.
        val resources =
            Json.decodeFromString(JsonObject.serializer(), resourceString.toString())["entry"]?.jsonArray?.toList()
                ?: emptyList()

        val matchResources = filterResources(resources, "match")
        val includeResources = filterResources(resources, "include")

        val includes = hashMapOf<String, JsonObject>()

        // An included resource without an id throws. A later include with the same id replaces the
        // earlier one.
        includeResources.forEach {
            val resourceId = it.jsonObject["id"]?.jsonPrimitive?.content
                ?: throw PlatformServiceException(
                    "Required value for field: id of type: ${String::class.simpleName} not found for resource: null"
                )

            includes[resourceId] = it.jsonObject
        }

        return SearchResult(matchResources.toList(), includes.toMap())
    }

    /**
     * Null or empty text gives an empty list; otherwise the text must be a JSON array of strings.
     */
    fun decodeIdsFromList(resourceString: String?): List<String> {
        return if (!resourceString.isNullOrEmpty()) {
            Json.decodeFromString<List<String>>(resourceString)
        } else {
            emptyList()
        }
    }
}
