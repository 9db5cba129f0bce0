package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlinx.serialization.Serializable

@Serializable
data class UriCondition(val path: String, var searchUri: String?): SimpleCondition {
    constructor(path: String): this(path, null)

    /**
     * This is used when all paramters from former conditions are to be returned plus the rows where the parameter is missing
     *
     * e.g. if your search results in params = A,B,C and you do a orIsMissing you will get the results A,B,C plus all rows where this parameter is missing
     *
     * orIsMissing must only be called after a URI has been set on this condition. This method
     * must only be called as the second command
     *
     */
    @Throws(PlatformServiceException::class)
    fun orIsMissing(): OrCondition {

        // A condition with no URI has nothing to pair with the missing-rows branch, so hasUrl must
        // run before this call.
        if (searchUri == null) {
            throw PlatformServiceException("orIsMissing must only be called as second command")
        }
        // This condition is the only member; isMissing adds the rows where the parameter is
        // absent.
        return OrCondition(path, listOf(this), includeMissing = true)
    }

    /**
     * Matches the URIs *exactly*. Does NOT support modifiers such as `above` or `below`.
     */
    fun hasUrl(url: String): UriCondition {
        // Mutates and returns this same instance, so any earlier holder of the condition sees the
        // new URI.
        searchUri = url
        return this
    }

    /**
     * Matches the URIs *exactly*. Does NOT support modifiers such as `above` or `below`.
     */
    fun hasUrls(searchUris: List<String>): OrCondition {

        // Each URI becomes its own condition on the same path. An empty list gives an OrCondition
        // with no members.
        val lith = mutableListOf<UriCondition>()
        searchUris.forEach { uri ->
            lith.add(UriCondition(path, uri))

        }
        return OrCondition(path, lith)
    }
}
