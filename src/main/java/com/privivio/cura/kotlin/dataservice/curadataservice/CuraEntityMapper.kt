/*
 * Converts FHIR JSON to Cura entities and back, handing the work to the shared profile and mapper
 * maps.
 */
package com.privivio.cura.kotlin.dataservice.curadataservice

import com.privivio.cura.kotlin.cura.model.CuraMapperMaps
import com.privivio.cura.kotlin.cura.model.CuraProfileMap
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class CuraEntityMapper {

    companion object {

        private val curaProfileMap: CuraProfileMap = CuraProfileMap

        /**
         * Null input gives null. Otherwise the JSON's main profile picks the class that
         * CuraMapperMaps.map builds, with includes passed along. The cast to T is unchecked, so a
         * wrong T fails only where the result is used.
         */
        fun <T : Entity?> mapJson(jsonObject: JsonObject?, includes: Map<String, JsonElement>): T? {
            jsonObject?.let {
                return CuraMapperMaps.map(curaProfileMap.getClazzFromProfile(curaProfileMap.getMainProfile(jsonObject)), jsonObject, includes) as T
            }
            return null
        }

        @Throws(PlatformServiceException::class)
        fun mapToFhir(it: Entity): JsonElement {
            return CuraMapperMaps.mapToFhir(it)
        }
    }
}
