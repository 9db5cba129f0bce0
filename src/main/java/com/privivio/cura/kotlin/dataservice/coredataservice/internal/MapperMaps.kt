package com.privivio.cura.kotlin.dataservice.coredataservice.internal

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlin.reflect.KClass
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Maps FHIR JSON to entity classes and back; includes holds referenced resources keyed by id for
 * resolving references.
 */
interface MapperMaps<T : Entity> {

    /**
     *
     * @param clazz clazz to map to
     * @param resources List of resources to map
     * @return List of mapped resources
     */
    @Throws(PlatformServiceException::class)
    fun <X : T> mapList(
        clazz: KClass<X>,
        resources: List<JsonElement>,
        includes: Map<String, JsonElement>
    ): List<X>

    /**
     *
     * @param clazz class to map to
     * @param resource resource to map
     * @return mapped resource
     */
    fun <X : T> map(clazz: KClass<X>, resource: JsonElement, includes: Map<String, JsonElement>): X

    /**
     * Converts an entity back to a FHIR JSON object, throwing PlatformServiceException if it
     * cannot be mapped.
     */
    @Throws(PlatformServiceException::class)
    fun mapToFhir(entity: Entity): JsonObject
}
