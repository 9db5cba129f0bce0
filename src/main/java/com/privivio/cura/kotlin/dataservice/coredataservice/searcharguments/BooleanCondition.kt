/*
 * Builds a boolean condition on a path step by step: value starts null, setters fill it and return
 * this same instance, and the missing variants switch to other condition types.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlinx.serialization.Serializable

@Serializable
data class BooleanCondition(val path: String, var value: Boolean?) : SimpleCondition {

    /**
     * Leaves value null, so nothing is chosen yet.
     */
    constructor(path: String) : this(path, null)

    fun isTrue() = this.also { this.value = true }

    fun isFalse() = this.also { this.value = false }

    @Throws(PlatformServiceException::class)
    fun isMissing(): MissingCondition {
        // Only valid while value is unset; after isTrue or isFalse it throws.
        if (value != null) {
            throw PlatformServiceException("isMissing must only be called as one command")
        }
        return MissingCondition(path)
    }

    @Throws(PlatformServiceException::class)
    fun orIsMissing(): OrCondition {
        if (value == null) throw PlatformServiceException("orIsMissing must only be called as second command")
        // Turns the set value into text, so true gives the token "true".
        return OrCondition(
            path,
            listOf(TokenCondition(path, null, this.value.toString())),
            true,
            false
        )
    }

    fun isEqualTo(value: Boolean): BooleanCondition {
        this.value = value
        return this
    }

}
