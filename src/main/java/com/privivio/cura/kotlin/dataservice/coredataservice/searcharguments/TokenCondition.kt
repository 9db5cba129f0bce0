/*
 * A serializable condition on a coded token at a path, with an optional system and code. The
 * fluent setters change this instance and return it. orIsMissing and isMissing are guarded by
 * whether a code is set and throw PlatformServiceException otherwise. hasCodes and hasEnumCodes
 * build one new condition per entry inside an OrCondition.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import com.privivio.cura.kotlin.basictypes.EnumCode
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlinx.serialization.Serializable

@Serializable
data class TokenCondition(val path: String, var system: String?, var code: String?) : SimpleCondition {

    constructor(path: String) : this(path, null, null)

    /**
     * Requires a code to be set first; a set system alone does not pass this check.
     */
    fun orIsMissing(): OrCondition {
        if (code != null)
            return OrCondition(path, listOf(this), true, false)
        else
            throw PlatformServiceException("orIsMissing must only be called as second command")
    }

    /**
     * Allowed only while code is null, and it ignores any system that was set.
     */
    fun isMissing(): MissingCondition {
        if (code == null)
            return MissingCondition(path)
        else
            throw PlatformServiceException("isMissing must only be called as one command")
    }

    fun hasSystem(value: String): TokenCondition {
        this.system = value
        return this
    }

    fun hasCode(code: String): TokenCondition {
        this.code = code
        return this
    }

    /**
     * The vararg form only delegates to the list overload.
     */
    fun hasCodes(vararg codes: String): OrCondition {
        return hasCodes(codes.asList())
    }

    /**
     * Creates a logical OR for the codes, one condition per code
     * with an empty system.
     */
    infix fun hasCodes(codes: List<String>): OrCondition {
        return OrCondition(
            path, codes.map {
                // Each condition gets the empty string as its system rather than this.system. So
                // hasSystem("x").hasCodes("a","b") drops "x".
                TokenCondition(path, "", it)
            }, false, false)
    }

    fun hasEnumCodes(vararg codes: EnumCode): OrCondition {
        return hasEnumCodes(codes.asList())
    }

    fun hasEnumCodes(codes: List<EnumCode>): OrCondition {
        return OrCondition(path, codes.map {
            // Unlike hasCodes, the system here comes from each EnumCode.
            TokenCondition(path, it.system, it.code)
        }, false, false)
    }
}
