/*
 * Turns FHIR reference objects into Reference values that hold the target type and id, and
 * attaches the target resource when it can be found. Bundle references are looked up by id in
 * includes and mapped either by a function the caller passes in or by mapResolvedResource, which
 * uses profileMap and mapperMaps. Contained references are looked up in a contained array instead.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.MapperMaps
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.ProfileMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

open class ReferenceMapper<T: Entity>(
    private val profileMap: ProfileMap<T>,
    private val mapperMaps: MapperMaps<T>
) {
    fun <T: Entity> mapJson(jsonObject: JsonObject?, includes: Map<String, JsonElement>,
                            mapResolvedResource: (String, JsonElement, Map<String, JsonElement>) -> T?
    ): Reference<T>? {
        // The reference string comes from a top-level "reference" field or else from a nested
        // valueReference object. If neither is present, or the object is null, the result is null.
        val referencePath = jsonObject?.get("reference")?.jsonPrimitive?.content
            ?: jsonObject?.get("valueReference")?.jsonObject?.get("reference")?.jsonPrimitive?.content
            ?: return null

        // For example, "Patient/123/_history/2" is cut to "Patient/123", which gives type Patient
        // and id 123. A longer path such as "base/Patient/123" keeps only its last two segments.
        val segments = referencePath.split("/_history").first().split("/")
        // split never returns an empty list, so a path without "/" has no type segment and gives
        // no reference.
        return if (segments.size >= 2) {
            val reference = Reference<T>(segments[segments.size - 2], segments.last())

            // The reference is resolved. The resource is included in the bundle.
            val resolvedResource = includes[segments.last()]
            if (resolvedResource != null) {
                // Includes are passed on so that references inside the resolved resource can be
                // resolved too. When no include matches, resolvedResource stays unset.
                reference.resolvedResource = mapResolvedResource(profileMap.getMainProfile(resolvedResource.jsonObject), resolvedResource, includes)
            }

            reference
        } else {
            null
        }
    }

    fun <T: Entity> mapJson(jsonObject: JsonObject?, includes: Map<String, JsonElement>): Reference<T>? {
        return mapJson(jsonObject, includes, ::mapResolvedResource)
    }

    fun <T: Entity> mapJsonList(jsonListElements: List<JsonElement>?, includes: Map<String, JsonElement>): List<Reference<T>>? {
        return mapJsonList(jsonListElements, includes, ::mapResolvedResource)

    }

    /**
     * jsonElement must be non-null or the !! throws, and the cast to X is unchecked.
     */
    internal fun <X: T> mapResolvedResource(profile: String, jsonElement: JsonElement?, includes: Map<String, JsonElement>): X =
        mapperMaps.map(profileMap.getClazzFromProfile(profile), jsonElement!!, includes) as X

    fun <T: Entity> mapJsonList(jsonListElements: List<JsonElement>?, includes: Map<String, JsonElement>, mapResolvedResource: (String, JsonElement, Map<String, JsonElement>) -> T?): List<Reference<T>>? {
        // A null list gives null, and elements with no readable reference are dropped.
        return jsonListElements?.mapNotNull { mapJson(it.jsonObject, includes, mapResolvedResource) }
    }

    fun <X: T> mapJsonContained(jsonObject: JsonObject?, containedArray: JsonArray?): Reference<X>? {
        // Contained references have the form "#id"; the leading '#' is dropped.
        val referenceId = (jsonObject?.get("reference")
            ?: jsonObject?.get("valueReference")?.jsonObject?.get("reference"))?.jsonPrimitive?.content?.substring(1)
        // A missing id and a null referenceId compare as equal here, so the check below also
        // requires a non-null referenceId.
        val referencedResource = containedArray?.find { it.jsonObject["id"]?.jsonPrimitive?.content.equals(referenceId) }
        if (referenceId != null && referencedResource != null) {
            val reference = Reference<X>(referencedResource.jsonObject["resourceType"]?.jsonPrimitive?.content as String, referenceId)
            val profile = profileMap.getMainProfile(referencedResource.jsonObject)
            // The contained resource is mapped with empty includes, so bundle includes never reach
            // it. A missing resourceType makes the String cast above throw.
            reference.containedResource = mapperMaps.map(profileMap.getClazzFromProfile(profile), referencedResource, mapOf()) as X?
            return reference
        } else {
            return null
        }
    }
}
