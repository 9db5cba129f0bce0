/*
 * Converts between depot entities and FHIR JSON by delegating to the depot profile and mapper
 * singletons.
 */
package com.privivio.cura.kotlin.dataservice.depotdataservice

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.depot.model.DepotMapperMaps
import com.privivio.cura.kotlin.depot.model.DepotProfileMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class DepotEntityMapper {

    companion object {

        private val depotProfileMap = DepotProfileMap

        /**
         * Reads the main profile from the JSON, finds the class registered for that profile, and
         * maps the object with the given includes. Null input gives null. The cast is unchecked,
         * so T must match the registered class.
         */
        fun <T : Entity> mapJson(jsonObject: JsonObject?, includes: Map<String, JsonElement>): T? {
            if (jsonObject == null) return null
            val mainProfile = depotProfileMap.getMainProfile(jsonObject)
            val clazzFromProfile = depotProfileMap.getClazzFromProfile<T>(mainProfile)
            return DepotMapperMaps.map(clazzFromProfile, jsonObject, includes) as T
        }

        @Throws(PlatformServiceException::class)
        fun mapToFhir(it: Entity): JsonElement {
            return DepotMapperMaps.mapToFhir(it)
        }
    }
}
