/*
 * Describes an include written as "sourceType:path". The one-argument constructor splits that text
 * into its two parts and starts with no target type and no recursion. The chained setters then
 * change this same instance.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlinx.serialization.Serializable

@Serializable
data class SearchInclude(
    val sourceAndPath: String,
    val sourceType: String,
    val path: String,
    var targetType: String?,
    var recurse: Boolean
) {

    /**
     * For example, "order:items" gives sourceType "order" and path "items". Text with no colon, or
     * with two colons such as "a:b:c", throws PlatformServiceException.
     */
    constructor(sourceAndPath: String) : this(
        sourceAndPath,
        split(sourceAndPath)[0],
        split(sourceAndPath)[1],
        targetType = null,
        recurse = false
    )

    /**
     * Both setters change this instance in place rather than returning a copy, so every holder of
     * it sees the change.
     */
    fun asTargetType(targetType: String): SearchInclude {
        this.targetType = targetType
        return this
    }

    fun asRecursive(): SearchInclude {
        this.recurse = true
        return this
    }

    companion object {
        // Splits "sourceType:path" into exactly two parts.
        private fun split(sourceAndPath: String): List<String> {
            val list = sourceAndPath.split(":");
            if (list.size == 2) {
                return list
            } else {
                throw PlatformServiceException("Invalid include $sourceAndPath")
            }
        }
    }

}
