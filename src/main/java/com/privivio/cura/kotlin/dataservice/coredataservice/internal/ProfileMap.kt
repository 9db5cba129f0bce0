package com.privivio.cura.kotlin.dataservice.coredataservice.internal

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlin.reflect.KClass
import kotlinx.serialization.json.JsonObject

/**
 * Two-way lookup between FHIR profiles and entity classes.
 */
interface ProfileMap<T : Entity> {
    /**
     * Returns the actual code class used by the service.
     */
    fun <X : T> getClazzFromProfile(profile: String): KClass<X>

    /**
     * Returns the FHIR profile for a given class.
     */
    @Throws(PlatformServiceException::class)
    fun getProfileFromClass(clazz: String?): String

    /**
     * Picks out the main profile from the meta profile list.
     */
    fun getMainProfile(resource: JsonObject): String

    /**
     * Returns the base class for a given profile.
     */
    @Throws(PlatformServiceException::class)
    fun getBaseClassFromProfile(profile: String): String
}
