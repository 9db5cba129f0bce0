/*
 * Picks a resource's main profile out of its JSON by reading the meta.profile array and keeping
 * only entries that the wrapper-name map recognizes. Array order decides the winner, so with
 * profiles [A, B] where only B maps to a wrapper, B is returned.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.ResourceWrapperNameMapProvider
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class MainProfileHelper {
    companion object {
        // Returns the first profile in meta.profile that has a known wrapper name.
        @Throws(PlatformServiceException::class)
        fun getMainProfile(
            resource: JsonObject,
            resourceWrapperMap: ResourceWrapperNameMapProvider,
        ): String {
            // A missing meta or profile, an empty array, or no recognized entry all end in the
            // exception below, while a non-object meta, a non-array profile or a non-primitive
            // entry fails earlier in the JSON accessors.
            return resource["meta"]?.jsonObject
                ?.get("profile")
                ?.jsonArray
                ?.map { it.jsonPrimitive.content }
                ?.firstOrNull { resourceWrapperMap.wrapperName(it) != null }
                ?: throw PlatformServiceException("No profile found")
        }
    }
}
