/*
 * Two linkage kinds whose codes are descriptive phrases rather than short tokens.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

public enum class LinkageTypeValueSet(override val code: String) : EnumCode {
    SOURCE("source of truth"),
    HISTORICAL("historical/obsolete record"),
    ;
    override val id: String
        get() = "linkageType-valueSet"

    override val system: String
        get() = "http://curafhir.dk/cs/linkageType-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/linkageType-valueSet"

    public companion object {
        public fun get(code: String?): LinkageTypeValueSet? {
            if (code == null) { return null }
            // The whole phrase is required, including the spaces and HISTORICAL's slash, so
            // "source" alone throws NoSuchElementException.
            return entries.single { it.code == code }
        }
    }
}
