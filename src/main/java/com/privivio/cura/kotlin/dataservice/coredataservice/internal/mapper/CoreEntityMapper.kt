/*
 * Maps FHIR JSON to Entity subclasses and back through the shared core tables. The resource's main
 * profile picks a class from CoreProfileMap, and CoreMapperMaps maps the JSON to that class.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper

import com.privivio.cura.kotlin.core.model.CoreMapperMaps
import com.privivio.cura.kotlin.core.model.CoreProfileMap
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class CoreEntityMapper {
        companion object {
            private val coreProfileMap = CoreProfileMap

        fun <T : Entity> mapJson(jsonObject: JsonObject?, includes: Map<String, JsonElement>): T? {
            // Null input returns null before any profile lookup.
            if (jsonObject == null) {
                return null
            }

            val mainProfile = coreProfileMap.getMainProfile(jsonObject)
            val clazzFromProfile = coreProfileMap.getClazzFromProfile<Entity>(mainProfile)

            // The cast to T is unchecked under erasure, so a class that does not match the
            // caller's T fails only where the result is used.
            return CoreMapperMaps.map(clazzFromProfile, jsonObject, includes) as T?
        }

        @Throws(PlatformServiceException::class)
        fun mapToFhir(it: Entity): JsonElement {
            return CoreMapperMaps.mapToFhir(it)
        }
    }
}
